package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Empty placement schema model.
 */
@Serializable
public class NetworkPlacementSchema @JvmOverloads public constructor()
