/*
 * Turns a parsed layout schema tree from the network layer into the domain layout tree, one node
 * at a time and recursively. The single function switches on the node's concrete type. Container
 * nodes (row, column, z-stack) map their children first and hand the finished children to a
 * builder helper. Text, image and creative-response nodes assemble their per-state styling blocks
 * here before building their model. Every other node type is delegated whole to a helper. The page
 * variables, offer layout, data binding and layout type pass unchanged down every recursive call;
 * the response key changes only when the recursion enters a creative response.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.ButtonModel
import com.raltetia.core.model.layout.ConditionalStyleTransitionModel
import com.raltetia.core.model.layout.ImageModel
import com.raltetia.core.model.layout.LayoutModel
import com.raltetia.core.model.layout.LinkOpenTarget
import com.raltetia.core.model.layout.TextModel
import com.raltetia.core.model.layout.ThemeUrlModel
import com.raltetia.core.model.placement.CreativeImage
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.LayoutSchemaModel
import com.raltetia.network.model.NetworkGeneralProperties
import com.raltetia.network.model.TextStylingProperties
import com.raltetia.network.model.mergeNetworkGeneralProperties

internal fun LayoutSchemaModel.mapLayoutModel(
    pageVariableMap: Map<String, Any>?,
    offerLayout: OfferLayout?,
    responseKey: String? = null,
    dataBinding: RoktDataBinding,
    layoutType: LayoutType,
): LayoutModel {
    // There is no else branch, so this when must cover every LayoutSchemaModel subtype to compile
    // as an expression. Adding a subtype means adding a branch here.
    return when (val schemaModel = this) {
        is LayoutSchemaModel.Row -> {
            // Inside run the receiver is the node, so bare names such as children, styles and
            // value resolve to the node's properties, and value = this hands the node itself to
            // the helper.
            schemaModel.node.run {
                // The local children shadows the node's children only after this declaration, so
                // the right-hand side still reads the node's list. Mapping is depth-first and
                // keeps schema order, so the helper receives fully built child models.
                val children = children.map { child ->
                    child.mapLayoutModel(
                        pageVariableMap = pageVariableMap,
                        offerLayout = offerLayout,
                        responseKey = responseKey,
                        dataBinding = dataBinding,
                        layoutType = layoutType,
                    )
                }
                // layoutType is passed by position here, unlike the named arguments in the other
                // branches, so it must stay the fourth parameter of toRowModel.
                toRowModel(value = this, variables = pageVariableMap, children = children, layoutType)
            }
        }

        is LayoutSchemaModel.Column -> {
            schemaModel.node.run {
                val children = children.map { child ->
                    child.mapLayoutModel(
                        pageVariableMap = pageVariableMap,
                        offerLayout = offerLayout,
                        responseKey = responseKey,
                        dataBinding = dataBinding,
                        layoutType = layoutType,
                    )
                }
                // Nothing in this branch sorts children by order; they reach toColumnModel in the
                // order the schema lists them.
                toColumnModel(value = this, variables = pageVariableMap, children = children, layoutType)
            }
        }

        is LayoutSchemaModel.ZStack -> {
            schemaModel.node.run {
                val children = children.map { child ->
                    child.mapLayoutModel(
                        pageVariableMap = pageVariableMap,
                        offerLayout = offerLayout,
                        responseKey = responseKey,
                        dataBinding = dataBinding,
                        layoutType = layoutType,
                    )
                }
                // isSlideUpAllowedInParent is always false for a z-stack reached through this
                // function, whatever its parent is.
                toZStackModel(
                    value = this,
                    variables = pageVariableMap,
                    children = children,
                    layoutType = layoutType,
                    isSlideUpAllowedInParent = false,
                )
            }
        }

        is LayoutSchemaModel.ScrollableColumn -> {
            schemaModel.node.run {
                // Scrollable containers get the raw node plus the full set of mapping inputs,
                // including responseKey, and not a list of mapped children. So any mapping of
                // their children happens inside the helper, not in this branch.
                toScrollableColumnModel(
                    value = this,
                    variables = pageVariableMap,
                    offerLayout = offerLayout,
                    responseKey = responseKey,
                    dataBinding = dataBinding,
                    layoutType = layoutType,
                )
            }
        }

        is LayoutSchemaModel.ScrollableRow -> {
            schemaModel.node.run {
                toScrollableRowModel(
                    value = this,
                    variables = pageVariableMap,
                    offerLayout = offerLayout,
                    responseKey = responseKey,
                    dataBinding = dataBinding,
                    layoutType = layoutType,
                )
            }
        }

        is LayoutSchemaModel.BasicText -> {
            schemaModel.node.run {
                // Filled as a side effect of the map below. It ends with one text-styling entry
                // per own style block, in the same order as stylesBlocks, and stays empty when
                // styles, elements or own is null.
                val textStyles = arrayListOf<BasicStateStylingBlock<TextStylingProperties>>()

                // Each own block is split in two: its text properties for each state go into
                // textStyles, and its dimension, spacing, flexChild and background go into a
                // general block that the lambda returns. Blocks are not merged with earlier ones
                // here.
                val stylesBlocks = styles?.elements?.own?.map { styleBlock ->
                    textStyles.add(
                        BasicStateStylingBlock(
                            styleBlock.defaultStyle.text,
                            styleBlock.pressedStyle?.text,
                            styleBlock.hoveredStyle?.text,
                            styleBlock.focussedStyle?.text,
                            styleBlock.disabledStyle?.text,
                        ),
                    )
                    // A missing state style still produces a NetworkGeneralProperties object, one
                    // whose four fields are all null, and not a null entry. The RichText and
                    // StaticImage branches pass null in that case instead.
                    BasicStateStylingBlock(
                        NetworkGeneralProperties(
                            dimension = styleBlock.defaultStyle.dimension,
                            spacing = styleBlock.defaultStyle.spacing,
                            flexChild = styleBlock.defaultStyle.flexChild,
                            background = styleBlock.defaultStyle.background,
                        ),
                        NetworkGeneralProperties(
                            dimension = styleBlock.pressedStyle?.dimension,
                            spacing = styleBlock.pressedStyle?.spacing,
                            flexChild = styleBlock.pressedStyle?.flexChild,
                            background = styleBlock.pressedStyle?.background,
                        ),
                        NetworkGeneralProperties(
                            dimension = styleBlock.hoveredStyle?.dimension,
                            spacing = styleBlock.hoveredStyle?.spacing,
                            flexChild = styleBlock.hoveredStyle?.flexChild,
                            background = styleBlock.hoveredStyle?.background,
                        ),
                        NetworkGeneralProperties(
                            dimension = styleBlock.focussedStyle?.dimension,
                            spacing = styleBlock.focussedStyle?.spacing,
                            flexChild = styleBlock.focussedStyle?.flexChild,
                            background = styleBlock.focussedStyle?.background,
                        ),
                        NetworkGeneralProperties(
                            dimension = styleBlock.disabledStyle?.dimension,
                            spacing = styleBlock.disabledStyle?.spacing,
                            flexChild = styleBlock.disabledStyle?.flexChild,
                            background = styleBlock.disabledStyle?.background,
                        ),
                    )
                }?.toBasicStateStylingList()

                // order comes from the first own block's default flexChild. Any null along that
                // chain, including an empty own list, gives 0. The uid binds the node's value
                // against the current responseKey and offerLayout, so text inside a creative
                // response resolves against that response's key.
                TextModel.Basic(
                    styles = stylesBlocks,
                    variables = pageVariableMap.toDomainMap(),
                    order = styles?.elements?.own?.firstOrNull()?.defaultStyle?.flexChild?.order ?: 0,
                    textStyles = textStyles.toTextBlockList(),
                    uid = dataBinding.bindData(value, responseKey, offerLayout),
                )
            }
        }

        is LayoutSchemaModel.RichText -> {
            schemaModel.node.run {
                // As in BasicText, holds one entry of per-state text properties per own block.
                // These are the raw values for each block and are not merged.
                val textStyles = arrayListOf<BasicStateStylingBlock<TextStylingProperties>>()

                // Each state's properties are merged with those of the preceding style blocks.
                var mergedDefaultNetworkProperties: NetworkGeneralProperties? = null
                var mergedPressedNetworkProperties: NetworkGeneralProperties? = null
                var mergedHoveredNetworkProperties: NetworkGeneralProperties? = null
                var mergedFocusedNetworkProperties: NetworkGeneralProperties? = null
                var mergedDisabledNetworkProperties: NetworkGeneralProperties? = null

                // The five accumulators are declared outside the lambda, so the running value from
                // block n feeds the merge for block n+1. With three own blocks, the third emitted
                // styling block reflects blocks 0, 1 and 2 for each state, while textStyles still
                // holds each block alone.
                val containerStyle = styles?.elements?.own?.map { styleBlock ->
                    textStyles.add(
                        BasicStateStylingBlock(
                            styleBlock.defaultStyle.text,
                            styleBlock.pressedStyle?.text,
                            styleBlock.hoveredStyle?.text,
                            styleBlock.focussedStyle?.text,
                            styleBlock.disabledStyle?.text,
                        ),
                    )

                    // This block's properties go in as the first argument and the running value as
                    // the second. The default state always supplies a non-null first argument, and
                    // the cast makes the merged result non-nullable for the next step.
                    mergedDefaultNetworkProperties = mergeNetworkGeneralProperties(
                        NetworkGeneralProperties(
                            dimension = styleBlock.defaultStyle.dimension,
                            spacing = styleBlock.defaultStyle.spacing,
                            flexChild = styleBlock.defaultStyle.flexChild,
                            background = styleBlock.defaultStyle.background,
                        ),
                        mergedDefaultNetworkProperties,
                    ) as NetworkGeneralProperties

                    // The pressed, hovered, focused and disabled states each keep their own
                    // running value and are merged on their own. When a block has no style for a
                    // state, null is passed as the new side, so that state's running value comes
                    // only from the merge of earlier blocks.
                    mergedPressedNetworkProperties = mergeNetworkGeneralProperties(
                        styleBlock.pressedStyle?.run {
                            NetworkGeneralProperties(
                                dimension = dimension,
                                spacing = spacing,
                                flexChild = flexChild,
                                background = background,
                            )
                        },
                        mergedPressedNetworkProperties,
                    )

                    mergedHoveredNetworkProperties = mergeNetworkGeneralProperties(
                        styleBlock.hoveredStyle?.run {
                            NetworkGeneralProperties(
                                dimension = dimension,
                                spacing = spacing,
                                flexChild = flexChild,
                                background = background,
                            )
                        },
                        mergedHoveredNetworkProperties,
                    )

                    mergedFocusedNetworkProperties = mergeNetworkGeneralProperties(
                        styleBlock.focussedStyle?.run {
                            NetworkGeneralProperties(
                                dimension = dimension,
                                spacing = spacing,
                                flexChild = flexChild,
                                background = background,
                            )
                        },
                        mergedFocusedNetworkProperties,
                    )

                    mergedDisabledNetworkProperties = mergeNetworkGeneralProperties(
                        styleBlock.disabledStyle?.run {
                            NetworkGeneralProperties(
                                dimension = dimension,
                                spacing = spacing,
                                flexChild = flexChild,
                                background = background,
                            )
                        },
                        mergedDisabledNetworkProperties,
                    )

                    // Each block emits a snapshot of all five running values, converted by
                    // toStylingBlock. containerStyle is that list of converted snapshots, or null
                    // when there are no own styles. Unlike BasicText, it is not passed through
                    // toBasicStateStylingList.
                    BasicStateStylingBlock(
                        mergedDefaultNetworkProperties,
                        mergedPressedNetworkProperties,
                        mergedHoveredNetworkProperties,
                        mergedFocusedNetworkProperties,
                        mergedDisabledNetworkProperties,
                    ).toStylingBlock()
                }

                // Inline link styling comes from elements.link and not from own. Each state's text
                // is converted with toTextStylingProperties, and nothing is merged across link
                // blocks.
                val inlineStylesCollection = arrayListOf<BasicStateStylingBlock<TextStylingProperties>>()

                // The entries are collected through add in link-block order. When link is null
                // nothing is added, and inlineLinks is built from the empty list.
                styles?.elements?.link?.map { styleBlock ->
                    inlineStylesCollection.add(
                        BasicStateStylingBlock(
                            styleBlock.defaultStyle.text.toTextStylingProperties(),
                            styleBlock.pressedStyle?.text?.toTextStylingProperties(),
                            styleBlock.hoveredStyle?.text?.toTextStylingProperties(),
                            styleBlock.focussedStyle?.text?.toTextStylingProperties(),
                            styleBlock.disabledStyle?.text?.toTextStylingProperties(),
                        ),
                    )
                }

                // order and uid follow the same rules as in BasicText. The styles list holds the
                // merged snapshots, while textStyles and inlineLinks hold the unmerged per-block
                // text entries.
                TextModel.Rich(
                    styles = containerStyle,
                    variables = pageVariableMap.toDomainMap(),
                    order = styles?.elements?.own?.firstOrNull()?.defaultStyle?.flexChild?.order ?: 0,
                    textStyles = textStyles.toTextBlockList(),
                    linkOpenTarget = openLinks.toDomainModel(LinkOpenTarget.Externally),
                    inlineLinks = inlineStylesCollection.toTextBlockList(),
                    uid = dataBinding.bindData(value, responseKey, offerLayout),
                )
            }
        }

        is LayoutSchemaModel.DataImage -> {
            schemaModel.node.run {
                // Built the same way as the BasicText container styles: one unmerged
                // general-properties block per own entry, with all-null objects for missing
                // states, then converted by toBasicStateStylingList.
                val stylesBlocks = styles?.elements?.own?.map { styleBlock ->
                    BasicStateStylingBlock(
                        NetworkGeneralProperties(
                            dimension = styleBlock.defaultStyle.dimension,
                            spacing = styleBlock.defaultStyle.spacing,
                            flexChild = styleBlock.defaultStyle.flexChild,
                            background = styleBlock.defaultStyle.background,
                        ),
                        NetworkGeneralProperties(
                            dimension = styleBlock.pressedStyle?.dimension,
                            spacing = styleBlock.pressedStyle?.spacing,
                            flexChild = styleBlock.pressedStyle?.flexChild,
                            background = styleBlock.pressedStyle?.background,
                        ),
                        NetworkGeneralProperties(
                            dimension = styleBlock.hoveredStyle?.dimension,
                            spacing = styleBlock.hoveredStyle?.spacing,
                            flexChild = styleBlock.hoveredStyle?.flexChild,
                            background = styleBlock.hoveredStyle?.background,
                        ),
                        NetworkGeneralProperties(
                            dimension = styleBlock.focussedStyle?.dimension,
                            spacing = styleBlock.focussedStyle?.spacing,
                            flexChild = styleBlock.focussedStyle?.flexChild,
                            background = styleBlock.focussedStyle?.background,
                        ),
                        NetworkGeneralProperties(
                            dimension = styleBlock.disabledStyle?.dimension,
                            spacing = styleBlock.disabledStyle?.spacing,
                            flexChild = styleBlock.disabledStyle?.flexChild,
                            background = styleBlock.disabledStyle?.background,
                        ),
                    )
                }?.toBasicStateStylingList()

                // The image source is not in the schema node. It is looked up at bind time by
                // imageKey as a CreativeImage from the offer layout, and the result may be null.
                val lightDarkImageUrls = dataBinding.bindValue(imageKey, CreativeImage::class.java, offerLayout)

                // If the binding yields nothing, or yields no light URL, lightUrl falls back to an
                // empty string, while darkUrl and imageAlt simply stay null.
                ImageModel(
                    styles = stylesBlocks,
                    variables = pageVariableMap.toDomainMap(),
                    order = styles?.elements?.own?.firstOrNull()?.defaultStyle?.flexChild?.order ?: 0,
                    imageUrls = ThemeUrlModel(
                        lightUrl = lightDarkImageUrls?.light ?: "",
                        darkUrl = lightDarkImageUrls?.dark,
                    ),
                    imageAlt = lightDarkImageUrls?.alt,
                )
            }
        }

        is LayoutSchemaModel.StaticImage -> {
            schemaModel.node.run {
                // Each state's properties are merged with those of the preceding style blocks.
                var mergedDefaultNetworkProperties: NetworkGeneralProperties? = null
                var mergedPressedNetworkProperties: NetworkGeneralProperties? = null
                var mergedHoveredNetworkProperties: NetworkGeneralProperties? = null
                var mergedFocusedNetworkProperties: NetworkGeneralProperties? = null
                var mergedDisabledNetworkProperties: NetworkGeneralProperties? = null

                // Uses the same cumulative per-state merge as RichText, but with no text list.
                // Each emitted block is the running merge of this block and all earlier blocks for
                // each of the five states.
                val stylesList = styles?.elements?.own?.map { styleBlock ->
                    mergedDefaultNetworkProperties = mergeNetworkGeneralProperties(
                        NetworkGeneralProperties(
                            dimension = styleBlock.defaultStyle.dimension,
                            spacing = styleBlock.defaultStyle.spacing,
                            flexChild = styleBlock.defaultStyle.flexChild,
                            background = styleBlock.defaultStyle.background,
                        ),
                        mergedDefaultNetworkProperties,
                    ) as NetworkGeneralProperties

                    mergedPressedNetworkProperties = mergeNetworkGeneralProperties(
                        styleBlock.pressedStyle?.run {
                            NetworkGeneralProperties(
                                dimension = dimension,
                                spacing = spacing,
                                flexChild = flexChild,
                                background = background,
                            )
                        },
                        mergedPressedNetworkProperties,
                    )

                    mergedHoveredNetworkProperties = mergeNetworkGeneralProperties(
                        styleBlock.hoveredStyle?.run {
                            NetworkGeneralProperties(
                                dimension = dimension,
                                spacing = spacing,
                                flexChild = flexChild,
                                background = background,
                            )
                        },
                        mergedHoveredNetworkProperties,
                    )

                    mergedFocusedNetworkProperties = mergeNetworkGeneralProperties(
                        styleBlock.focussedStyle?.run {
                            NetworkGeneralProperties(
                                dimension = dimension,
                                spacing = spacing,
                                flexChild = flexChild,
                                background = background,
                            )
                        },
                        mergedFocusedNetworkProperties,
                    )

                    mergedDisabledNetworkProperties = mergeNetworkGeneralProperties(
                        styleBlock.disabledStyle?.run {
                            NetworkGeneralProperties(
                                dimension = dimension,
                                spacing = spacing,
                                flexChild = flexChild,
                                background = background,
                            )
                        },
                        mergedDisabledNetworkProperties,
                    )

                    // The block is built from the accumulators after all five merges for this
                    // style entry have run. Reordering it before any merge would emit the previous
                    // block's value for that state.
                    val basicStateStylingBlock = BasicStateStylingBlock(
                        mergedDefaultNetworkProperties,
                        mergedPressedNetworkProperties,
                        mergedHoveredNetworkProperties,
                        mergedFocusedNetworkProperties,
                        mergedDisabledNetworkProperties,
                    )
                    basicStateStylingBlock.toStylingBlock()
                }

                // Unlike DataImage, both URLs and the alt text come straight from the schema node,
                // with no data binding and no fallback for the light URL.
                ImageModel(
                    styles = stylesList,
                    variables = pageVariableMap.toDomainMap(),
                    order = styles?.elements?.own?.firstOrNull()?.defaultStyle?.flexChild?.order ?: 0,
                    imageUrls = ThemeUrlModel(
                        lightUrl = url.light,
                        darkUrl = url.dark,
                    ),
                    imageAlt = alt,
                )
            }
        }

        is LayoutSchemaModel.CreativeResponse -> {
            schemaModel.node.run {
                // Null when the node has no conditional transitions. Each predicate is mapped with
                // the same layoutType as the rest of the tree, and duration is copied across
                // unchanged.
                val conditionalStyleTransition = styles?.conditionalTransitions?.run {
                    ConditionalStyleTransitionModel(
                        predicates = predicates.map { predicate ->
                            predicate.toPredicateModel(layoutType = layoutType)
                        },
                        duration = duration,
                        transitionStyling = value.own.let { ownStyles ->
                            toTransitionStylingModel(
                                ownStyles?.container,
                                ownStyles?.background,
                                ownStyles?.border,
                                ownStyles?.dimension,
                                ownStyles?.flexChild,
                                ownStyles?.spacing,
                            )
                        },
                    )
                }
                // The number of own style blocks, or null when there are none. It is passed as
                // itemIndex.
                val stylesCount = styles?.elements?.own?.size
                // Six parallel lists are built from the same own blocks: container, background,
                // border, dimension, flexChild and spacing. Entry i of each list comes from block
                // i, so all six have the same length and order. For example, two own blocks give
                // six lists of two entries each and a stylesCount of 2.
                val styleBlocks = styles?.elements?.own?.map { styleBlock ->
                    BasicStateStylingBlock(
                        styleBlock.defaultStyle.container,
                        styleBlock.pressedStyle?.container,
                        styleBlock.hoveredStyle?.container,
                        styleBlock.focussedStyle?.container,
                        styleBlock.disabledStyle?.container,
                    )
                }
                val backgroundList = styles?.elements?.own?.map { styleBlock ->
                    BasicStateStylingBlock(
                        styleBlock.defaultStyle.background,
                        styleBlock.pressedStyle?.background,
                        styleBlock.hoveredStyle?.background,
                        styleBlock.focussedStyle?.background,
                        styleBlock.disabledStyle?.background,
                    )
                }
                val borderList = styles?.elements?.own?.map { styleBlock ->
                    BasicStateStylingBlock(
                        styleBlock.defaultStyle.border,
                        styleBlock.pressedStyle?.border,
                        styleBlock.hoveredStyle?.border,
                        styleBlock.focussedStyle?.border,
                        styleBlock.disabledStyle?.border,
                    )
                }
                val dimensionList = styles?.elements?.own?.map { styleBlock ->
                    BasicStateStylingBlock(
                        styleBlock.defaultStyle.dimension,
                        styleBlock.pressedStyle?.dimension,
                        styleBlock.hoveredStyle?.dimension,
                        styleBlock.focussedStyle?.dimension,
                        styleBlock.disabledStyle?.dimension,
                    )
                }
                val flexChildList = styles?.elements?.own?.map { styleBlock ->
                    BasicStateStylingBlock(
                        styleBlock.defaultStyle.flexChild,
                        styleBlock.pressedStyle?.flexChild,
                        styleBlock.hoveredStyle?.flexChild,
                        styleBlock.focussedStyle?.flexChild,
                        styleBlock.disabledStyle?.flexChild,
                    )
                }
                val spacingList = styles?.elements?.own?.map { styleBlock ->
                    BasicStateStylingBlock(
                        styleBlock.defaultStyle.spacing,
                        styleBlock.pressedStyle?.spacing,
                        styleBlock.hoveredStyle?.spacing,
                        styleBlock.focussedStyle?.spacing,
                        styleBlock.disabledStyle?.spacing,
                    )
                }
                // The container is built from the six category lists with an empty containerList.
                // Its styles, variables and containerProperties are then copied into the response
                // model.
                val layoutContainer = toLayoutContainerModel(
                    variables = pageVariableMap,
                    containerList = emptyList(),
                    itemIndex = stylesCount,
                    styleBlocks = styleBlocks,
                    backgroundList = backgroundList,
                    borderList = borderList,
                    dimensionList = dimensionList,
                    flexChildList = flexChildList,
                    spacingList = spacingList,
                )
                // The response option is resolved by this node's responseOptionKey against the
                // offer layout and can be null.
                val response = dataBinding.bindValue(responseOptionKey, ResponseOption::class.java, offerLayout)

                // The child views are the mapped children sorted by their order. sortedBy is
                // stable, so children with equal order keep their schema order. This is the only
                // branch in this function that sorts children.
                ButtonModel.Response(
                    styles = layoutContainer.styles,
                    variables = layoutContainer.variables,
                    order = styles?.elements?.own?.firstOrNull()?.defaultStyle?.flexChild?.order ?: 0,
                    containerProperties = layoutContainer.containerProperties,
                    conditionalStyleTransition = conditionalStyleTransition,
                    // Children are bound against this response's own key.
                    childViews = children.map { child ->
                        child.mapLayoutModel(
                            pageVariableMap = pageVariableMap,
                            offerLayout = offerLayout,
                            responseKey = responseOptionKey,
                            dataBinding = dataBinding,
                            layoutType = layoutType,
                        )
                    }.sortedBy { it.order },
                    response = response,
                    linkOpenTarget = openLinks.toDomainModel(LinkOpenTarget.Externally),
                )
            }
        }

        is LayoutSchemaModel.CloseButton -> {
            schemaModel.node.run {
                // A close button receives no responseKey, so anything it binds does not use an
                // enclosing creative response's key.
                toCloseButtonModel(
                    value = this,
                    variables = pageVariableMap,
                    offerLayout = offerLayout,
                    dataBinding = dataBinding,
                    layoutType = layoutType,
                )
            }
        }

        is LayoutSchemaModel.AccessibilityGrouped -> {
            schemaModel.node.run {
                // Only the node's single child is passed, with neither offerLayout nor
                // responseKey.
                toAccessibilityGroupedModel(
                    value = child,
                    variables = pageVariableMap,
                    dataBinding = dataBinding,
                    layoutType = layoutType,
                )
            }
        }

        is LayoutSchemaModel.StaticLink -> {
            schemaModel.node.run {
                toButtonModel(
                    value = this,
                    variables = pageVariableMap,
                    offerLayout = offerLayout,
                    dataBinding = dataBinding,
                    layoutType = layoutType,
                )
            }
        }

        is LayoutSchemaModel.When -> {
            schemaModel.node.run {
                // The conditional node also receives responseKey, so a When inside a creative
                // response keeps that response's key for its own mapping.
                toWhenModel(
                    value = this,
                    variables = pageVariableMap,
                    offerLayout = offerLayout,
                    responseKey = responseKey,
                    dataBinding = dataBinding,
                    layoutType = layoutType,
                )
            }
        }

        is LayoutSchemaModel.OneByOneDistribution -> {
            schemaModel.node.run {
                // The distribution branches (one-by-one, grouped and carousel) receive only the
                // node, variables and layoutType, with no offerLayout or data binding.
                toOneByOneModel(
                    value = this,
                    variables = pageVariableMap,
                    layoutType = layoutType,
                )
            }
        }

        is LayoutSchemaModel.GroupedDistribution -> {
            schemaModel.node.run {
                toGroupedModel(
                    value = this,
                    variables = pageVariableMap,
                    layoutType = layoutType,
                )
            }
        }

        is LayoutSchemaModel.CarouselDistribution -> {
            schemaModel.node.run {
                toCarouselModel(
                    value = this,
                    variables = pageVariableMap,
                    layoutType = layoutType,
                )
            }
        }

        is LayoutSchemaModel.ProgressControl -> {
            schemaModel.node.run {
                // The progress control, bottom sheet, overlay and progress indicator branches
                // receive the offer layout and binding but not responseKey.
                toProgressControlModel(
                    value = this,
                    variables = pageVariableMap,
                    offerLayout = offerLayout,
                    dataBinding = dataBinding,
                    layoutType = layoutType,
                )
            }
        }

        is LayoutSchemaModel.BottomSheet -> {
            schemaModel.node.run {
                toBottomSheetModel(
                    value = this,
                    variables = pageVariableMap,
                    offerLayout = offerLayout,
                    dataBinding = dataBinding,
                    layoutType = layoutType,
                )
            }
        }

        is LayoutSchemaModel.Overlay -> {
            schemaModel.node.run {
                toOverlayModel(
                    value = this,
                    variables = pageVariableMap,
                    offerLayout = offerLayout,
                    dataBinding = dataBinding,
                    layoutType = layoutType,
                )
            }
        }

        is LayoutSchemaModel.StaticIcon -> {
            schemaModel.node.run {
                // A static icon needs only the node and page variables, with nothing bound from
                // the offer.
                mapStaticIcon(value = this, variables = pageVariableMap)
            }
        }

        is LayoutSchemaModel.DataIcon -> {
            schemaModel.node.run {
                // A data icon resolves its content through the data binding against the offer
                // layout, without using responseKey.
                mapDataIcon(
                    value = this,
                    variables = pageVariableMap,
                    offerLayout = offerLayout,
                    dataBinding = dataBinding,
                )
            }
        }

        is LayoutSchemaModel.ProgressIndicator -> {
            schemaModel.node.run {
                toProgressIndicatorModel(
                    value = this,
                    variables = pageVariableMap,
                    offerLayout = offerLayout,
                    dataBinding = dataBinding,
                    layoutType = layoutType,
                )
            }
        }

        is LayoutSchemaModel.SlideStateTrigger -> {
            throw NotImplementedError()
        }
    }
}
