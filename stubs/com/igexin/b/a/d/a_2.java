// Stand-in for an obfuscated base class of the Getui push SDK (com.igexin.b.a.d.a_2), which the
// committed com.igexin.push.f.a.a extends. That subclass keeps its own state and needs nothing
// from its base but a constructor.
package com.igexin.b.a.d;

public abstract class a_2 {

    protected a_2() {
    }
}
