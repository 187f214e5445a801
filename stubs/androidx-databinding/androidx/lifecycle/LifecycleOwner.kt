// Stand-in for AndroidX Lifecycle (androidx.lifecycle): only the LifecycleOwner type that the data-binding classes take.
package androidx.lifecycle

interface LifecycleOwner
