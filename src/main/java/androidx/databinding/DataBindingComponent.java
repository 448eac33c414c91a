package androidx.databinding;

/**
 * The binding component of this app: it adds no binding adapters. The data binding compiler
 * would generate it; that compiler is not part of this build.
 */
public interface DataBindingComponent {
}
