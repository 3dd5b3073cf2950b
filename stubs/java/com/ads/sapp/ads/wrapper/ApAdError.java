// Stand-in for the private ads library's ad error type, named by callbacks only.
package com.ads.sapp.ads.wrapper;

public class ApAdError {
}
