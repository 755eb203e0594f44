/*
 * Zero-argument Kotlin function that, on invoke, casts the receiver to b and returns its M()
 * result for kind 0 or its U() result for kind 1. A null result raises a NullPointerException
 * through Intrinsics.throwNpe, and any other kind does the same through throw null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import l.a.a.a.a1.b.b;
import l.a.a.a.a1.b.h0;

public final class DescriptorSupplier extends Lambda<h0> implements Function0<h0> {
    public final int kind;
    public final Object receiver;

    @Override
    public final h0 invoke() {
        switch (kind) {
            case 0:
                h0 d = ((b) this.receiver).M();
                if (d == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                return d;
            case 1:
                h0 d2 = ((b) this.receiver).U();
                if (d2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                return d2;
        }
        throw null;
    }

    public DescriptorSupplier(int kind, Object receiver) {
        // The 0 is the lambda's arity, matching Function0.
        super(0);
        this.kind = kind;
        this.receiver = receiver;
    }
}
