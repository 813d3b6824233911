package com.dormeria.api.models

/** Something the server keeps under an id, in versions. */
interface Entity {
    val id: String
    val version: Int
}

/** The same entity, whatever its version. */
fun Entity.isSameAs(other: Entity?): Boolean = id == other?.id
