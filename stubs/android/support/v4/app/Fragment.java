// Stand-in for the support library's Fragment type (replaced by AndroidX here), which arouter-compiler
// 1.5.2 looks up by name while it generates the route groups, and that arouter-api checks a routed
// fragment against. No code of the app uses it.
package android.support.v4.app;

public class Fragment {
}
