// A stand-in for the shop's server, for runs and tests: pictures the other answers point at
// (/static/img/<name>.png): a plain one-colour square per name.
package stubs.backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object StaticRoutes : Routes {
    override fun register(router: Router) {
        router.get("/static/img/{name}") { r ->
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            val g = image.createGraphics()
            g.color = Color.getHSBColor((r.param("name").hashCode() and 0xFFFF) / 65535f, 0.35f, 0.9f)
            g.fillRect(0, 0, 64, 64)
            g.dispose()
            val out = ByteArrayOutputStream()
            ImageIO.write(image, "png", out)
            Reply(200, null, "image/png", out.toByteArray())
        }
    }
}
