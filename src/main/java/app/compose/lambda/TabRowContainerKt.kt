/*
 * Lays out a full-screen box with a status-bar image stretched across the top below the header
 * padding and a clouds image stretched across the bottom. Caller content is then drawn over both
 * images.
 */
package app.compose.lambda

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.product2.TestTagSemantics
import app.semantics.ContainerSemantics
import app.theme.LocalDimensions

@Composable fun TabRowContainer(content : @Composable BoxScope.() -> Unit) : Unit
{
 // Descendants keep separate semantics, so each tagged image stays individually findable in tests.
 Box(modifier=Modifier.fillMaxSize().semantics(mergeDescendants = false, properties = ContainerSemantics(1)), contentAlignment=Alignment.TopStart) {
  // FillBounds stretches each image to the full width without keeping its aspect ratio.
  Image(painter = painterResource(id=R.drawable.ic_statusbar),
    contentDescription = null, modifier = Modifier
    .fillMaxWidth()
    .align(alignment = Alignment.TopCenter)
    .padding(top = LocalDimensions.current.headerTopPadding)
    .semantics(mergeDescendants = false, properties = TestTagSemantics(2)),
    contentScale = ContentScale.FillBounds)
  Image(painter = painterResource(id=R.drawable.image_clouds),
    contentDescription = null, modifier = Modifier
    .fillMaxWidth()
    .align(Alignment.BottomCenter)
    .semantics {
      testTag = "authorization_image_login_bottom_clouds"
    },
    contentScale = ContentScale.FillBounds)
  // Content comes last, so it is drawn above both background images.
  content()
 }
}
