// Stand-in for the owner object that the host hands in.
package androidx.appcompat;

public class d {
}
