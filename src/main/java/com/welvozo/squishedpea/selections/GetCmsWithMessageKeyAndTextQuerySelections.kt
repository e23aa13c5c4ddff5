/*
 * Describes, as a tree of Apollo compiled fields, the response shape of a query that fetches
 * regional CMS content down to each part's message key and text. Data nests outward: message
 * fields sit inside parts, parts inside scheduledContentData, that inside each region's contents,
 * and regions inside regionContents, all under cmsContentV2Fields, the one root field and the only
 * field with arguments. Each list is built from lists declared above it, and object properties
 * initialize top to bottom, so the declarations must stay in leaf-first order.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.CMSContent
import com.welvozo.squishedpea.type.CMSContentMap
import com.welvozo.squishedpea.type.CMSPart
import com.welvozo.squishedpea.type.CMSScheduledContent
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.RegionContentData

object GetCmsWithMessageKeyAndTextQuerySelections {

    /**
     * Both leaf fields are nullable strings, so a part may come back with either value missing.
     */
    val messageFields = listOf(
        CompiledField.Builder(
            name = "messageKey",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(name = "messageText", type = GraphQLString.type).build(),
    )

    val partsFields = listOf(
        CompiledField.Builder(
            name = "parts",
            type = CMSPart.type.list()
        ).selections(messageFields).build(),
    )

    val scheduledContentDataFields = listOf(
        CompiledField.Builder(
            name = "scheduledContentData",
            type = CMSScheduledContent.type
        ).selections(partsFields).build(),
    )

    /**
     * region is a non-null String!, while contents is [CMSContentMap!]: the list itself may be
     * null, but no entry in it may be.
     */
    val regionContentsFields = listOf(
        CompiledField.Builder(
            name = "region",
            type = GraphQLString.type.notNull()
        ).build(),

        CompiledField.Builder(
            name = "contents",
            type = CMSContentMap.type.notNull().list()
        ).selections(scheduledContentDataFields).build(),
    )

    /**
     * __typename is selected beside the fragment so each object can be matched against
     * possibleTypes; the region fields are read only for objects whose typename is RegionContent.
     */
    val regionContentSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),

        CompiledFragment.Builder(
            typeCondition = "RegionContent",
            possibleTypes = listOf("RegionContent")
        ).selections(regionContentsFields).build()
    )

    /**
     * resultCount is a non-null Int!, while regionContents is [RegionContentData!], so the list
     * may be absent but none of its entries may be null.
     */
    val regionContentDataFields = listOf(
        CompiledField.Builder(
            name = "resultCount",
            type = GraphQLInt.type.notNull()
        ).build(),

        CompiledField.Builder(
            name = "regionContents",
            type = RegionContentData.type.notNull().list()
        ).selections(regionContentSelections).build()
    )

    /**
     * The four arguments take their values from the operation variables of the same names when the
     * query runs, so nothing here fixes their values.
     */
    val cmsContentV2Fields = listOf(
        CompiledField.Builder(
            name = "cmsContentV2",
            type = CMSContent.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "appTargeting",
                    value = CompiledVariable("appTargeting")
                ).build(),
                CompiledArgument.Builder(
                    name = "regions",
                    value = CompiledVariable("regions")
                ).build(),
                CompiledArgument.Builder(
                    name = "screenSize",
                    value = CompiledVariable("screenSize")
                ).build(),
                CompiledArgument.Builder(
                    name = "serviceLocationId",
                    value = CompiledVariable("serviceLocationId")
                ).build()
            )
        ).selections(regionContentDataFields).build(),
    )

}
