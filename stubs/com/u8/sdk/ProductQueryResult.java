// Stand-in for the U8 SDK's product query result; the project only names the type.
package com.u8.sdk;

public class ProductQueryResult {
}
