// Stand-in for the AndroidX data-binding runtime (androidx.databinding): the @Bindable marker of the Binding classes.
package androidx.databinding

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Bindable
