// Stand-in for the obfuscated library type that unnamed.DescriptorSupplier supplies; nothing of it is called.
package l.a.a.a.a1.b;

public interface h0 {
}
