// Stand-in for the owner object that the host hands in.
package com.google.android.material.shape;

public class e {
}
