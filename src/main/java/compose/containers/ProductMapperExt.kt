package compose.containers

import app.product5.ProductBase
import ru.teldevex.petshop.network.models.response.ProductBaseResponse

/** The favorite use cases' spelling of ProductMapper.toProductBase: maps a returned product variant. */
fun ProductBaseResponse.toProductBase(): ProductBase = ProductMapper.toProductBase(this)
