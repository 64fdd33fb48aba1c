// Stand-in for the U8 SDK's order record; the project only names the type.
package com.u8.sdk;

public class U8Order {
}
