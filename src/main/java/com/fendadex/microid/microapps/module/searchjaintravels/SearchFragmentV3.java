/*
 * Same bus search form as SearchFragment, with only its own factory method added.
 */
package com.fendadex.microid.microapps.module.searchjaintravels;

import com.fendadex.microid.microapps.module.search.*;

public class SearchFragmentV3 extends SearchFragment {
  public static SearchFragmentV3 newInstance() { return new SearchFragmentV3(); }
}
