/*
 * Maps inflated layouts to their generated binding classes for the data binding library. A layout
 * resource id is first turned into a local number from 1 to 11 through INTERNAL_LAYOUT_ID_LOOKUP.
 * The root view's tag string is then checked against the expected "layout/<name>_0" value before
 * the matching binding class is constructed. getLayoutId goes the other way, from tag string to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its
 * name through InnerBrLookup. collectDependencies returns two further mappers from other libraries
 * alongside this one.
 */
package com.obdato.tape;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdato.tape.databinding.ActivityAboutUsBindingImpl;
import com.obdato.tape.databinding.ActivityFeedBackBindingImpl;
import com.obdato.tape.databinding.ActivityMainBindingImpl;
import com.obdato.tape.databinding.ActivityMyFileBindingImpl;
import com.obdato.tape.databinding.ActivityMyFileDetailBindingImpl;
import com.obdato.tape.databinding.ActivitySetBindingImpl;
import com.obdato.tape.databinding.ActivityWebBindingImpl;
import com.obdato.tape.databinding.ActivityWebTextBindingImpl;
import com.obdato.tape.databinding.FragmentHomeBindingImpl;
import com.obdato.tape.databinding.FragmentMeBindingImpl;
import com.obdato.tape.databinding.FragmentSuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because 0, which SparseIntArray.get returns for a missing key, has to
   * mean the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMYFILE = 4;

  private static final int LAYOUT_ACTIVITYMYFILEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYSET = 6;

  private static final int LAYOUT_ACTIVITYWEB = 7;

  private static final int LAYOUT_ACTIVITYWEBTEXT = 8;

  private static final int LAYOUT_FRAGMENTHOME = 9;

  private static final int LAYOUT_FRAGMENTME = 10;

  private static final int LAYOUT_FRAGMENTSU = 11;

  /**
   * Keyed by R.layout resource id and sized for the 11 entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_file, LAYOUT_ACTIVITYMYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_file_detail, LAYOUT_ACTIVITYMYFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_text, LAYOUT_ACTIVITYWEBTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_su, LAYOUT_FRAGMENTSU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId not in the lookup, get returns 0, the check below fails, and the method
    // returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws before any case is tried; otherwise the exact tag string decides between
      // building a binding and throwing IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. For example, R.layout.activity_set maps to 6, where
      // only the tag "layout/activity_set_0" yields ActivitySetBindingImpl and any other tag
      // throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFILE: {
          if ("layout/activity_my_file_0".equals(tag)) {
            return new ActivityMyFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFILEDETAIL: {
          if ("layout/activity_my_file_detail_0".equals(tag)) {
            return new ActivityMyFileDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_file_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBTEXT: {
          if ("layout/activity_web_text_0".equals(tag)) {
            return new ActivityWebTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSU: {
          if ("layout/fragment_su_0".equals(tag)) {
            return new FragmentSuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_su is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the lookup, since every known id either returns a
    // binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a known layout with a non-null tag, this overload therefore
      // falls through to null, so none of the 11 layouts gets a binding from here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_me_0" gives R.layout.fragment_me. Any string not in the map
    // gives null here, which becomes 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns "_all" for id 0 and null for any other id, because SparseArray.get yields null for a
    // missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the single entry 0 → "_all", matching BR._all. As a nested holder class, its array is
   * built the first time convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder, where each key is the exact tag that method
   * accepts for the same layout. The map is built on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_file_0", R.layout.activity_my_file);
      sKeys.put("layout/activity_my_file_detail_0", R.layout.activity_my_file_detail);
      sKeys.put("layout/activity_set_0", R.layout.activity_set);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_web_text_0", R.layout.activity_web_text);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_su_0", R.layout.fragment_su);
    }
  }
}
