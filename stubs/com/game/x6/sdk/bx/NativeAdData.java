// Stand-in for the U8BX ad framework's native ad data; the project only names the type.
package com.game.x6.sdk.bx;

public class NativeAdData {
}
