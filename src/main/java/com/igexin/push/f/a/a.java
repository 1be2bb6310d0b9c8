/*
 * Carries one exchange's data for subclasses: c() returns the constructor string, d() returns the
 * bytes stored by b(bytes), and a(bytes) sets g from a check on a reply.
 */
package com.igexin.push.f.a;

import com.igexin.b.a.d.a_2;

import java.io.InputStream;

public abstract class a extends a_2 {
    String b_4;
    byte[] c_3;
    public boolean g;
    long e_2;
    InputStream d;
    protected boolean f_2 = true;

    public a(String s)
    {
        b_4 = s;
    }

    public void a(Exception exception)
    {
    }

    public void a(byte bytes[])
    {
        // g is cleared first, so a null reply, one shorter than seven bytes, or other bytes at
        // positions 5 and 6 all leave it false.
        g = false;
        if (bytes == null)
            return;
        if (bytes.length < 7)
            return;
        // bytes 5 and 6 spell "ok"
        if (bytes[5] == 111 && bytes[6] == 107)
            g = true;
    }

    public void b(byte bytes[])
    {
        c_3 = bytes;
    }

    public String c()
    {
        return b_4;
    }

    public byte[] d()
    {
        return c_3;
    }

    public InputStream e()
    {
        return d;
    }

    public long f()
    {
        return e_2;
    }
}
