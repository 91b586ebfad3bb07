// Stand-in for the Audience Network SDK (not served here): the common type of all ads.
package com.facebook.ads;

public interface Ad {
}
