/*
 * Fetches content blocks of the requested types for a city and maps each repository block to a
 * ContentInfo carrying its block, title and content. The city is given either as a numeric id,
 * which defaults to the current location's city, or as a UUID string. Both paths send each type's
 * jsonValue and differ only in the named city argument.
 */
package content.usecase

import app.content.ContentInfo
import app.di.inject.GetLocationInteractor
import content.ContentRepository
import javax.inject.Inject
import ru.teldevex.petshop.network.models.type.ContentBlockType

class GetContentsInteractor @Inject constructor(
    private val contentRepository: ContentRepository,
    private val getLocationInteractor: GetLocationInteractor,
) {

    /** One block type, for the current location's city (the More screen's information pages). */
    suspend fun getContents(type: ContentBlockType): List<ContentInfo> = getContentsByCityId(arrayOf(type))

    /**
     * The default is evaluated on each call that omits cityId, so getContents reads the location
     * again every time.
     */
    suspend fun getContentsByCityId(
        blocks: Array<ContentBlockType>,
        cityId: Int = getLocationInteractor.getLocation().cityOrDefault.id,
    ): List<ContentInfo> {
        return contentRepository.getContents(*blocks.map { it.jsonValue }.toTypedArray(), cityId = cityId)
            .map { block ->
                ContentInfo(
                    block = block.block,
                    title = block.title,
                    content = block.content,
                )
            }
    }

    /**
     * Has no location fallback, so the caller must supply the UUID.
     */
    suspend fun getContentsByCityUuid(
        blocks: Array<ContentBlockType>,
        cityUuid: String,
    ): List<ContentInfo> {
        return contentRepository.getContents(*blocks.map { it.jsonValue }.toTypedArray(), cityUuid = cityUuid)
            .map { block ->
                ContentInfo(
                    block = block.block,
                    title = block.title,
                    content = block.content,
                )
            }
    }
}
