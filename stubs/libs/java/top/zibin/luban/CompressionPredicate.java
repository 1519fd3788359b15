// Stand-in for Luban's filter (the library is not served by any reachable registry): false =
// leave this file as it is.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
