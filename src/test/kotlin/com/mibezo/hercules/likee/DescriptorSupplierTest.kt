/*
 * Pins DescriptorSupplier's choice by kind: kind 0 returns the receiver's M(), kind 1 its U(). A
 * null from the chosen member, or any other kind such as 2, throws NullPointerException. The stub
 * receiver returns two distinct h0 objects, so assertSame tells which one came back.
 */
package com.mibezo.hercules.likee

import l.a.a.a.a1.b.b
import l.a.a.a.a1.b.h0
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.DescriptorSupplier

class DescriptorSupplierTest {
    private val first = object : h0 {}
    private val second = object : h0 {}

    private fun receiver(m: h0?, u: h0?) = object : b {
        override fun M() = m
        override fun U() = u
    }

    @Test
    fun kindsZeroAndOneSupplyMAndU() {
        assertSame(first, DescriptorSupplier(0, receiver(first, second)).invoke())
        assertSame(second, DescriptorSupplier(1, receiver(first, second)).invoke())
    }

    @Test
    fun aMissingDescriptorOrAnotherKindThrows() {
        for (supplier in listOf(DescriptorSupplier(0, receiver(null, second)), DescriptorSupplier(1, receiver(first, null)),
                DescriptorSupplier(2, receiver(first, second)))) {
            assertTrue(runCatching { supplier.invoke() }.exceptionOrNull() is NullPointerException)
        }
    }
}
