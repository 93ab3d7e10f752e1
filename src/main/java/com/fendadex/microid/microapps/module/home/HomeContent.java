/*
 * Ordinals index FragmentHostingActivity's page array and match HomeActivity menu IDs 0 to 3.
 */
package com.fendadex.microid.microapps.module.home;

public enum HomeContent {
  TnC,
  Privacy,
  AboutUs,
  ContactUs
}
