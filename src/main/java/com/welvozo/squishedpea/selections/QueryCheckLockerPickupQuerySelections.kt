/*
 * Builds the selection for the cmsContentV2 field, which fetches region content down to pairs of
 * message key and text. It nests from cmsContentFields through resultCount and regionContents to a
 * RegionContent fragment giving region and contents. Each content has scheduledContentData, whose
 * parts hold messageKey and messageText. Every argument except serviceLocationId is a literal, so
 * each request asks for Native, Mobile content of the resource_bundle region. Innermost lists come
 * first, because object properties initialize in order.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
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

object QueryCheckLockerPickupQuerySelections {
    /**
     * One message per part: a key and its text, both nullable strings.
     */
    val messageFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "messageKey",
            type = GraphQLString.type
        )

            .build(),
        SelectionBuilders.buildCompiledField(
            "messageText",
            GraphQLString.type
        )
    )

    /**
     * parts is a nullable list of nullable CMSPart entries, each selecting messageFields.
     */
    val partFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "parts",
            type = CMSPart.type.list()
        )

            .selections(messageFields)
            .build()
    )

    /**
     * Wraps the parts in the nullable scheduled content object of each content map entry.
     */
    val scheduledContentFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "scheduledContentData",
            type = CMSScheduledContent.type
        )

            .selections(partFields)
            .build()
    )

    /**
     * region is a non-null string, while contents is a nullable list whose elements are non-null.
     */
    val contentMapFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "region",
            type = GraphQLString.type.notNull()
        )

            .build(),
        CompiledField.Builder(
            name = "contents",
            type = CMSContentMap.type.notNull().list()
        )

            .selections(scheduledContentFields)
            .build()
    )

    /**
     * __typename is requested so that the fragment applies only when the returned type name is
     * RegionContent. Under GraphQL fragment rules, an entry of any other type returns only
     * __typename.
     */
    val regionContentSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )

            .build(),
        CompiledFragment.Builder(
            typeCondition = "RegionContent",
            possibleTypes = listOf("RegionContent")
        )

            .selections(contentMapFields)
            .build()
    )

    /**
     * resultCount is a non-null integer; regionContents is a nullable list of non-null
     * RegionContentData.
     */
    val regionContentFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "resultCount",
            type = GraphQLInt.type.notNull()
        )

            .build(),
        CompiledField.Builder(
            name = "regionContents",
            type = RegionContentData.type.notNull().list()
        )

            .selections(regionContentSelections)
            .build()
    )

    /**
     * regions is a literal list holding one input object that maps region to resource_bundle.
     * Asking for other regions means adding entries to that list here, since it is not a variable.
     */
    val cmsContentFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "cmsContentV2",
            type = CMSContent.type
        )

            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "appTargeting",
                    value = "Native"
                ).build(),
                CompiledArgument.Builder(
                    name = "regions",
                    value = listOf(
                        mapOf<String, Any>(
                            "region" to "resource_bundle"
                        )
                    )
                ).build(),
                CompiledArgument.Builder(
                    name = "screenSize",
                    value = "Mobile"
                ).build(),
                CompiledArgument.Builder(
                    name = "serviceLocationId",
                    value = CompiledVariable("serviceLocationId")
                ).build()
            ))

            .selections(regionContentFields)
            .build()
    )
}
