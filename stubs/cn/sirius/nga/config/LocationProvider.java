// Stand-in for the UC ad SDK's location type; the project only names it.
package cn.sirius.nga.config;

public class LocationProvider {
}
