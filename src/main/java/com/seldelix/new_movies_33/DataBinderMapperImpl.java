/*
 * Maps the module's 24 data-binding layouts to their generated binding classes for the androidx
 * data binding library. A layout resource id from R is first turned into a local number from 1 to
 * 24 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks the
 * root view's tag against the expected "layout/<name>_0" string and builds the matching
 * BindingImpl. getLayoutId runs the other way, from such a tag back to the R.layout id, and
 * convertBrIdToString names the three BR ids. Both lookup holders are static nested classes, so
 * each table is filled the first time its class is used.
 */
package com.seldelix.new_movies_33;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.databinding.ActivityAgainBindingImpl;
import com.seldelix.new_movies_33.databinding.ActivityEncryptBindingImpl;
import com.seldelix.new_movies_33.databinding.ActivityGuessMovieBindingImpl;
import com.seldelix.new_movies_33.databinding.ActivityGuessMovieListBindingImpl;
import com.seldelix.new_movies_33.databinding.ActivityLauncherBindingImpl;
import com.seldelix.new_movies_33.databinding.ActivityLinkBindingImpl;
import com.seldelix.new_movies_33.databinding.ActivityMainBindingImpl;
import com.seldelix.new_movies_33.databinding.ActivityMoviesShowBindingImpl;
import com.seldelix.new_movies_33.databinding.ActivityPhotoShowBindingImpl;
import com.seldelix.new_movies_33.databinding.ActivityPrivateBindingImpl;
import com.seldelix.new_movies_33.databinding.ActivityVideoListBindingImpl;
import com.seldelix.new_movies_33.databinding.ActivityVideoShowBindingImpl;
import com.seldelix.new_movies_33.databinding.FraMainMyBindingImpl;
import com.seldelix.new_movies_33.databinding.FraMainOneBindingImpl;
import com.seldelix.new_movies_33.databinding.FraMainTwoBindingImpl;
import com.seldelix.new_movies_33.databinding.FraOnePhotoBindingImpl;
import com.seldelix.new_movies_33.databinding.FraOneVideoBindingImpl;
import com.seldelix.new_movies_33.databinding.RecItemHistoryhttpBindingImpl;
import com.seldelix.new_movies_33.databinding.RecItemHisvideoBindingImpl;
import com.seldelix.new_movies_33.databinding.RecItemMoviesBindingImpl;
import com.seldelix.new_movies_33.databinding.RecItemPhotoBindingImpl;
import com.seldelix.new_movies_33.databinding.RecItemSyBindingImpl;
import com.seldelix.new_movies_33.databinding.RecItemVideo2BindingImpl;
import com.seldelix.new_movies_33.databinding.RecItemVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 24 with no gaps and no zero. SparseIntArray.get returns 0
   * for a key it lacks, and getDataBinder reads 0 as a layout this module does not bind. A new
   * layout therefore needs a fresh number above zero, an entry in the static block below and a
   * case in the switch.
   */
  private static final int LAYOUT_ACTIVITYAGAIN = 1;

  private static final int LAYOUT_ACTIVITYENCRYPT = 2;

  private static final int LAYOUT_ACTIVITYGUESSMOVIE = 3;

  private static final int LAYOUT_ACTIVITYGUESSMOVIELIST = 4;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 5;

  private static final int LAYOUT_ACTIVITYLINK = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMOVIESSHOW = 8;

  private static final int LAYOUT_ACTIVITYPHOTOSHOW = 9;

  private static final int LAYOUT_ACTIVITYPRIVATE = 10;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 11;

  private static final int LAYOUT_ACTIVITYVIDEOSHOW = 12;

  private static final int LAYOUT_FRAMAINMY = 13;

  private static final int LAYOUT_FRAMAINONE = 14;

  private static final int LAYOUT_FRAMAINTWO = 15;

  private static final int LAYOUT_FRAONEPHOTO = 16;

  private static final int LAYOUT_FRAONEVIDEO = 17;

  private static final int LAYOUT_RECITEMHISTORYHTTP = 18;

  private static final int LAYOUT_RECITEMHISVIDEO = 19;

  private static final int LAYOUT_RECITEMMOVIES = 20;

  private static final int LAYOUT_RECITEMPHOTO = 21;

  private static final int LAYOUT_RECITEMSY = 22;

  private static final int LAYOUT_RECITEMVIDEO = 23;

  private static final int LAYOUT_RECITEMVIDEO2 = 24;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; it is sized for the 24
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs a layout resource with its local number. A layout left out here makes
    // getDataBinder return null for it, even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_again, LAYOUT_ACTIVITYAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_encrypt, LAYOUT_ACTIVITYENCRYPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guess_movie, LAYOUT_ACTIVITYGUESSMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guess_movie_list, LAYOUT_ACTIVITYGUESSMOVIELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link, LAYOUT_ACTIVITYLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movies_show, LAYOUT_ACTIVITYMOVIESSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_show, LAYOUT_ACTIVITYPHOTOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private, LAYOUT_ACTIVITYPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_show, LAYOUT_ACTIVITYVIDEOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_one_photo, LAYOUT_FRAONEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_one_video, LAYOUT_FRAONEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_historyhttp, LAYOUT_RECITEMHISTORYHTTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_hisvideo, LAYOUT_RECITEMHISVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_movies, LAYOUT_RECITEMMOVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_photo, LAYOUT_RECITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_sy, LAYOUT_RECITEMSY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_video, LAYOUT_RECITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_video2, LAYOUT_RECITEMVIDEO2);
  }

  /**
   * Returns two further mappers, the androidx base adapters one and the one in com.viterbi.common,
   * so layouts and BR ids declared in those libraries are resolved by their own mappers. A new
   * list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. Example: for R.layout.activity_main the lookup
   * yields 7 and the switch reaches the activity_main case. A view tagged "layout/activity_main_0"
   * then gets a new ActivityMainBindingImpl, while the same view with any other tag raises
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table comes back as 0, which skips the whole block and falls
    // through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout whose root has no tag fails here with
      // a RuntimeException, not in its own case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows one pattern. The tag must equal the exact string "layout/<layout
        // name>_0", compared with String.equals, so a tag that is not a String never matches. Any
        // mismatch throws instead of returning null, and the message names the layout and the tag
        // received.
        case  LAYOUT_ACTIVITYAGAIN: {
          if ("layout/activity_again_0".equals(tag)) {
            return new ActivityAgainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_again is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENCRYPT: {
          if ("layout/activity_encrypt_0".equals(tag)) {
            return new ActivityEncryptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_encrypt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUESSMOVIE: {
          if ("layout/activity_guess_movie_0".equals(tag)) {
            return new ActivityGuessMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guess_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUESSMOVIELIST: {
          if ("layout/activity_guess_movie_list_0".equals(tag)) {
            return new ActivityGuessMovieListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guess_movie_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINK: {
          if ("layout/activity_link_0".equals(tag)) {
            return new ActivityLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIESSHOW: {
          if ("layout/activity_movies_show_0".equals(tag)) {
            return new ActivityMoviesShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movies_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOSHOW: {
          if ("layout/activity_photo_show_0".equals(tag)) {
            return new ActivityPhotoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATE: {
          if ("layout/activity_private_0".equals(tag)) {
            return new ActivityPrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          if ("layout/activity_video_list_0".equals(tag)) {
            return new ActivityVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSHOW: {
          if ("layout/activity_video_show_0".equals(tag)) {
            return new ActivityVideoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_show is invalid. Received: " + tag);
        }
        // The cases from here on handle the fra_ layouts and then the rec_item_ layouts. They
        // differ from the activity cases only in the tag string and the binding class.
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAONEPHOTO: {
          if ("layout/fra_one_photo_0".equals(tag)) {
            return new FraOnePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_one_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAONEVIDEO: {
          if ("layout/fra_one_video_0".equals(tag)) {
            return new FraOneVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_one_video is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMHISTORYHTTP: {
          if ("layout/rec_item_historyhttp_0".equals(tag)) {
            return new RecItemHistoryhttpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_historyhttp is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMHISVIDEO: {
          if ("layout/rec_item_hisvideo_0".equals(tag)) {
            return new RecItemHisvideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_hisvideo is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMMOVIES: {
          if ("layout/rec_item_movies_0".equals(tag)) {
            return new RecItemMoviesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_movies is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMPHOTO: {
          if ("layout/rec_item_photo_0".equals(tag)) {
            return new RecItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMSY: {
          if ("layout/rec_item_sy_0".equals(tag)) {
            return new RecItemSyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_sy is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMVIDEO: {
          if ("layout/rec_item_video_0".equals(tag)) {
            return new RecItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMVIDEO2: {
          if ("layout/rec_item_video2_0".equals(tag)) {
            return new RecItemVideo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_video2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because each of the 24 local
    // numbers has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null, and a known layout whose first view
   * has no tag throws. In every other case the method returns null, because no switch follows the
   * tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root view tag back into its R.layout id through InnerLayoutIdLookup, and returns 0 for
   * a null or unknown tag. Example: "layout/rec_item_sy_0" returns R.layout.rec_item_sy, while
   * "layout/rec_item_sy_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The HashMap yields null for a missing key, and unboxing that null straight into the int
    // return would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Any id other than 0, 1 or 2 yields null, since SparseArray.get returns null for a missing key
   * and nothing replaces it here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: its static initializer builds the table on first access to sKeys, which happens
   * in convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is "_all", the name data binding uses for a change to every property; ids 1 and 2
      // name the other two bindable ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
      sKeys.put(2, "totalCacheSize");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Its keys are the same strings
   * getDataBinder compares tags against, so a layout added to one side needs the identical tag on
   * the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Keys keep the "layout/<name>_0" form, so a tag with a different prefix or suffix finds no
      // entry.
      sKeys.put("layout/activity_again_0", R.layout.activity_again);
      sKeys.put("layout/activity_encrypt_0", R.layout.activity_encrypt);
      sKeys.put("layout/activity_guess_movie_0", R.layout.activity_guess_movie);
      sKeys.put("layout/activity_guess_movie_list_0", R.layout.activity_guess_movie_list);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_link_0", R.layout.activity_link);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_movies_show_0", R.layout.activity_movies_show);
      sKeys.put("layout/activity_photo_show_0", R.layout.activity_photo_show);
      sKeys.put("layout/activity_private_0", R.layout.activity_private);
      sKeys.put("layout/activity_video_list_0", R.layout.activity_video_list);
      sKeys.put("layout/activity_video_show_0", R.layout.activity_video_show);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
      sKeys.put("layout/fra_one_photo_0", R.layout.fra_one_photo);
      sKeys.put("layout/fra_one_video_0", R.layout.fra_one_video);
      sKeys.put("layout/rec_item_historyhttp_0", R.layout.rec_item_historyhttp);
      sKeys.put("layout/rec_item_hisvideo_0", R.layout.rec_item_hisvideo);
      sKeys.put("layout/rec_item_movies_0", R.layout.rec_item_movies);
      sKeys.put("layout/rec_item_photo_0", R.layout.rec_item_photo);
      sKeys.put("layout/rec_item_sy_0", R.layout.rec_item_sy);
      sKeys.put("layout/rec_item_video_0", R.layout.rec_item_video);
      sKeys.put("layout/rec_item_video2_0", R.layout.rec_item_video2);
    }
  }
}
