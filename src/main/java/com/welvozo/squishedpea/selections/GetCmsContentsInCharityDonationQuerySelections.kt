/*
 * Traces for Apollo Kotlin the CMS query used for charity donation content. The path runs through
 * cmsContentV2, then regionContents, then a RegionContent fragment chosen by __typename, then each
 * entry's contents and region, then each content's contentActive flag and scheduledContentData. It
 * ends at the headline, the alt text, and parts carrying message text and keys. Unlike the other
 * CMS selections here, every argument of cmsContentV2 is a variable. Lists are declared innermost
 * first, since each reads those above it.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.CMSContent
import com.welvozo.squishedpea.type.CMSContentMap
import com.welvozo.squishedpea.type.CMSPart
import com.welvozo.squishedpea.type.CMSScheduledContent
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.RegionContentData

object GetCmsContentsInCharityDonationQuerySelections {

    /**
     * Each part holds a message text and a message key, both nullable strings.
     */
    @JvmField
    val messageFields: List<CompiledField> = listOf(
        CompiledField.Builder(name = "messageText", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "messageKey", type = GraphQLString.type).build()
    )

    /**
     * These are the fields of scheduledContentData itself: two strings plus the nested parts list,
     * whose entries select messageFields.
     */
    @JvmField
    val partFields: List<CompiledField> = listOf(
        CompiledField.Builder(name = "headlineCopy", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "altText", type = GraphQLString.type).build(), CompiledField.Builder(
            name = "parts",
            type = CMSPart.type.list()
        ).apply {
            this.selections(messageFields)
        }.build()
    )

    /**
     * contentActive is a nullable Boolean that sits beside scheduledContentData on each content
     * entry, not inside it.
     */
    @JvmField
    val scheduledContentSelections: List<CompiledField> =
        listOf(CompiledField.Builder(
            name = "scheduledContentData",
            type = CMSScheduledContent.type
        ).apply {
            this.selections(partFields)
        }.build(), CompiledField.Builder(
            name = "contentActive",
            type = GraphQLBoolean.type
        ).build())

    /**
     * Each entry in contents is non-null, while the list itself may be null; region is non-null.
     */
    @JvmField
    val contentsSelections: List<CompiledField> =
        listOf(CompiledField.Builder(
            name = "contents",
            type = CMSContentMap.type.notNull().list()
        ).apply {
            this.selections(scheduledContentSelections)
        }.build(), CompiledField.Builder(
            name = "region",
            type = GraphQLString.type.notNull()
        ).build())


    /**
     * A regionContents entry whose __typename is RegionContent gets contents and region; an entry
     * of any other type keeps only __typename.
     */
    @JvmField
    val regionContentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "RegionContent",
            possibleTypes = listOf("RegionContent")
        ).apply {
            this.selections(contentsSelections)
        }.build()
    )

    @JvmField
    val regionContentsSelections: List<CompiledField> =
        listOf(CompiledField.Builder(
            name = "regionContents",
            type = RegionContentData.type.notNull().list()
        ).apply {
            this.selections(regionContentSelections)
        }.build())

    @JvmField
    val cmsContentSelections: List<CompiledSelection> =
        listOf(CompiledField.Builder(
            name = "cmsContentV2",
            type = CMSContent.type
        ).apply {
            // appTargeting, screenSize and even the whole regions list are passed as variables
            // rather than the literals the other CMS selections use, so the caller supplies all of
            // them along with serviceLocationId.
            this.arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "appTargeting",
                        value = CompiledVariable("appTargeting")
                    ).build(
                    ), CompiledArgument.Builder(
                        name = "regions",
                        value = CompiledVariable("regions")
                    ).build(
                    ), CompiledArgument.Builder(
                        name = "screenSize",
                        value = CompiledVariable("screenSize")
                    ).build(
                    ), CompiledArgument.Builder(
                        name = "serviceLocationId",
                        value = CompiledVariable("serviceLocationId")
                    ).build()
                )
            )
            this.selections(regionContentsSelections)
        }.build())
}
