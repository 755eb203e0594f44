// Stand-in for an obfuscated library type that unnamed.DescriptorSupplier casts its receiver to; the library's
// internals can't be had under this name. Only the two members DescriptorSupplier calls.
package l.a.a.a.a1.b;

public interface b {
    h0 M();

    h0 U();
}
