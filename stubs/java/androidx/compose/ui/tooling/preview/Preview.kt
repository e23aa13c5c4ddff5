// Stand-in for Compose's preview annotation (androidx.compose.ui:ui-tooling-preview is not served by Maven
// Central at the versions tried, 1.5.4 to 1.7.8), written from the placement SDK's use: it marks a
// composable for the IDE's preview and does nothing at run time.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview
