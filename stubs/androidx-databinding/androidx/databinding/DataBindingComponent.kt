// Stand-in for the AndroidX data-binding runtime (androidx.databinding): the component type the Binding classes pass on.
package androidx.databinding

interface DataBindingComponent
