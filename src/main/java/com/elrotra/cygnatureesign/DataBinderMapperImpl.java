/*
 * Maps this app's data-binding layouts to their binding classes, and maps tags and property ids
 * back to resources and names. The single-view getDataBinder turns an Android layout resource id
 * into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's
 * tag names that same layout and builds the matching BindingImpl. getLayoutId goes the other way,
 * from a tag string to a resource id through InnerLayoutIdLookup, and convertBrIdToString turns a
 * property id into its name through InnerBrLookup. All three tables are static and filled once
 * during class initialization, so every instance shares them. collectDependencies names one more
 * mapper, from the androidx base adapters package.
 */
package com.elrotra.cygnatureesign;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;
import com.elrotra.cygnatureesign.databinding.ActivityBaseBindingImpl;
import com.elrotra.cygnatureesign.databinding.ActivityMainBindingImpl;
import com.elrotra.cygnatureesign.databinding.ActivitySignatureBindingImpl;
import com.elrotra.cygnatureesign.databinding.CustomMystateViewBindingImpl;
import com.elrotra.cygnatureesign.databinding.DialogOtpBindingImpl;
import com.elrotra.cygnatureesign.databinding.FragmentBaseBindingImpl;
import com.elrotra.cygnatureesign.databinding.FragmentDeclineBottomSheetBindingImpl;
import com.elrotra.cygnatureesign.databinding.FragmentDocumentDetailBindingImpl;
import com.elrotra.cygnatureesign.databinding.FragmentDocumentListBindingImpl;
import com.elrotra.cygnatureesign.databinding.FragmentDocumentPreviewBindingImpl;
import com.elrotra.cygnatureesign.databinding.FragmentMapBindingImpl;
import com.elrotra.cygnatureesign.databinding.FragmentProfileSelectionBottomSheetBindingImpl;
import com.elrotra.cygnatureesign.databinding.FragmentRateExperienceBindingImpl;
import com.elrotra.cygnatureesign.databinding.FragmentSearchableBottomSheetBindingImpl;
import com.elrotra.cygnatureesign.databinding.FragmentSignDocumentBindingImpl;
import com.elrotra.cygnatureesign.databinding.FragmentSplashBindingImpl;
import com.elrotra.cygnatureesign.databinding.FragmentUserListBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutAnnotationBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutAnnotationDialogBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutCheckboxAnnotationBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutCustomDateAnnotationBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutDateAnnotationBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutDocumentItemBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutDropdownAnnotationBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutErrorDialogBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutImageAnnotationBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutInitialsAnnotationBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutInputDialogBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutMessageDialogBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutNameAnnotationBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutProfileItemBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutProgressDialogBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutSearchableItemBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutTextFieldAnnotationBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutUserItemBindingImpl;
import com.elrotra.cygnatureesign.databinding.LayoutValidationMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides five DataBinderMapper methods and keeps no instance state, so every instance behaves
 * the same and reads only the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 through 36 with no gaps or repeats. Starting at 1 matters
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a layout
   * it does not handle. A new layout needs an unused number here, a put in the static block, a
   * case in the switch and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSIGNATURE = 3;

  private static final int LAYOUT_CUSTOMMYSTATEVIEW = 4;

  private static final int LAYOUT_DIALOGOTP = 5;

  private static final int LAYOUT_FRAGMENTBASE = 6;

  private static final int LAYOUT_FRAGMENTDECLINEBOTTOMSHEET = 7;

  private static final int LAYOUT_FRAGMENTDOCUMENTDETAIL = 8;

  private static final int LAYOUT_FRAGMENTDOCUMENTLIST = 9;

  private static final int LAYOUT_FRAGMENTDOCUMENTPREVIEW = 10;

  private static final int LAYOUT_FRAGMENTMAP = 11;

  private static final int LAYOUT_FRAGMENTPROFILESELECTIONBOTTOMSHEET = 12;

  private static final int LAYOUT_FRAGMENTRATEEXPERIENCE = 13;

  private static final int LAYOUT_FRAGMENTSEARCHABLEBOTTOMSHEET = 14;

  private static final int LAYOUT_FRAGMENTSIGNDOCUMENT = 15;

  private static final int LAYOUT_FRAGMENTSPLASH = 16;

  private static final int LAYOUT_FRAGMENTUSERLIST = 17;

  private static final int LAYOUT_LAYOUTANNOTATION = 18;

  private static final int LAYOUT_LAYOUTANNOTATIONDIALOG = 19;

  private static final int LAYOUT_LAYOUTCHECKBOXANNOTATION = 20;

  private static final int LAYOUT_LAYOUTCUSTOMDATEANNOTATION = 21;

  private static final int LAYOUT_LAYOUTDATEANNOTATION = 22;

  private static final int LAYOUT_LAYOUTDOCUMENTITEM = 23;

  private static final int LAYOUT_LAYOUTDROPDOWNANNOTATION = 24;

  private static final int LAYOUT_LAYOUTERRORDIALOG = 25;

  private static final int LAYOUT_LAYOUTIMAGEANNOTATION = 26;

  private static final int LAYOUT_LAYOUTINITIALSANNOTATION = 27;

  private static final int LAYOUT_LAYOUTINPUTDIALOG = 28;

  private static final int LAYOUT_LAYOUTMESSAGEDIALOG = 29;

  private static final int LAYOUT_LAYOUTNAMEANNOTATION = 30;

  private static final int LAYOUT_LAYOUTPROFILEITEM = 31;

  private static final int LAYOUT_LAYOUTPROGRESSDIALOG = 32;

  private static final int LAYOUT_LAYOUTSEARCHABLEITEM = 33;

  private static final int LAYOUT_LAYOUTTEXTFIELDANNOTATION = 34;

  private static final int LAYOUT_LAYOUTUSERITEM = 35;

  /**
   * This is the highest local number, and it equals the 36 used to size INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys. Those sizes are only initial capacities, so a mismatch after
   * adding layouts costs a resize, not correctness.
   */
  private static final int LAYOUT_LAYOUTVALIDATIONMESSAGE = 36;

  /**
   * Maps R.layout resource ids, which are large arbitrary ints, to the compact local numbers above
   * so the switch in getDataBinder can branch on small constants. Its capacity of 36 matches the
   * number of puts that follow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Runs once when the class is initialized, before any method here can execute. Each R.layout
    // id is put exactly once; a second put for the same id would overwrite the first pairing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signature, LAYOUT_ACTIVITYSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_mystate_view, LAYOUT_CUSTOMMYSTATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_otp, LAYOUT_DIALOGOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_decline_bottom_sheet, LAYOUT_FRAGMENTDECLINEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_detail, LAYOUT_FRAGMENTDOCUMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_list, LAYOUT_FRAGMENTDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_preview, LAYOUT_FRAGMENTDOCUMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_selection_bottom_sheet, LAYOUT_FRAGMENTPROFILESELECTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate_experience, LAYOUT_FRAGMENTRATEEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_searchable_bottom_sheet, LAYOUT_FRAGMENTSEARCHABLEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_document, LAYOUT_FRAGMENTSIGNDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_list, LAYOUT_FRAGMENTUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_annotation, LAYOUT_LAYOUTANNOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_annotation_dialog, LAYOUT_LAYOUTANNOTATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkbox_annotation, LAYOUT_LAYOUTCHECKBOXANNOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_date_annotation, LAYOUT_LAYOUTCUSTOMDATEANNOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_annotation, LAYOUT_LAYOUTDATEANNOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_document_item, LAYOUT_LAYOUTDOCUMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dropdown_annotation, LAYOUT_LAYOUTDROPDOWNANNOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_dialog, LAYOUT_LAYOUTERRORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_annotation, LAYOUT_LAYOUTIMAGEANNOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_initials_annotation, LAYOUT_LAYOUTINITIALSANNOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_dialog, LAYOUT_LAYOUTINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_dialog, LAYOUT_LAYOUTMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_name_annotation, LAYOUT_LAYOUTNAMEANNOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_item, LAYOUT_LAYOUTPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_dialog, LAYOUT_LAYOUTPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_searchable_item, LAYOUT_LAYOUTSEARCHABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_field_annotation, LAYOUT_LAYOUTTEXTFIELDANNOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_item, LAYOUT_LAYOUTUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_validation_message, LAYOUT_LAYOUTVALIDATIONMESSAGE);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.dialog_otp looks up
   * local 5, which matches case LAYOUT_DIALOGOTP. The tag must equal "layout/dialog_otp_0", and
   * then a new DialogOtpBindingImpl wrapping component and view is returned. An id not in the
   * table returns null without reading the view. A known id with a missing or different tag
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 from SparseIntArray.get, which skips the tag check and the
    // switch and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Testing > 0 rather than != 0 works because every local number is positive.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from other layouts may arrive with no tag
      // at all. On a known layout, a null tag is a RuntimeException rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, with no break and no default. A local
      // number can leave the switch only if INTERNAL_LAYOUT_ID_LOOKUP holds a value that has no
      // case here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // The comparison calls equals on the literal, so a non-String tag, or one with another
          // suffix such as "_1", fails the test and reaches the throw. The same literal is a key
          // in InnerLayoutIdLookup, and the two must stay identical or getLayoutId and this check
          // will disagree.
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          // The message includes the received tag, which shows which layout the view actually came
          // from.
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNATURE: {
          if ("layout/activity_signature_0".equals(tag)) {
            return new ActivitySignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMYSTATEVIEW: {
          if ("layout/custom_mystate_view_0".equals(tag)) {
            return new CustomMystateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_mystate_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOTP: {
          if ("layout/dialog_otp_0".equals(tag)) {
            return new DialogOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASE: {
          if ("layout/fragment_base_0".equals(tag)) {
            return new FragmentBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDECLINEBOTTOMSHEET: {
          if ("layout/fragment_decline_bottom_sheet_0".equals(tag)) {
            return new FragmentDeclineBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_decline_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTDETAIL: {
          if ("layout/fragment_document_detail_0".equals(tag)) {
            return new FragmentDocumentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTLIST: {
          if ("layout/fragment_document_list_0".equals(tag)) {
            return new FragmentDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTPREVIEW: {
          if ("layout/fragment_document_preview_0".equals(tag)) {
            return new FragmentDocumentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILESELECTIONBOTTOMSHEET: {
          if ("layout/fragment_profile_selection_bottom_sheet_0".equals(tag)) {
            return new FragmentProfileSelectionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_selection_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATEEXPERIENCE: {
          if ("layout/fragment_rate_experience_0".equals(tag)) {
            return new FragmentRateExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rate_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHABLEBOTTOMSHEET: {
          if ("layout/fragment_searchable_bottom_sheet_0".equals(tag)) {
            return new FragmentSearchableBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_searchable_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNDOCUMENT: {
          if ("layout/fragment_sign_document_0".equals(tag)) {
            return new FragmentSignDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERLIST: {
          if ("layout/fragment_user_list_0".equals(tag)) {
            return new FragmentUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_list is invalid. Received: " + tag);
        }
        // The annotation, dialog and item layouts from here down follow the same pattern. Each
        // literal is "layout/" plus the resource name plus "_0", and each is paired with its own
        // BindingImpl constructor.
        case  LAYOUT_LAYOUTANNOTATION: {
          if ("layout/layout_annotation_0".equals(tag)) {
            return new LayoutAnnotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_annotation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTANNOTATIONDIALOG: {
          if ("layout/layout_annotation_dialog_0".equals(tag)) {
            return new LayoutAnnotationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_annotation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHECKBOXANNOTATION: {
          if ("layout/layout_checkbox_annotation_0".equals(tag)) {
            return new LayoutCheckboxAnnotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_checkbox_annotation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMDATEANNOTATION: {
          if ("layout/layout_custom_date_annotation_0".equals(tag)) {
            return new LayoutCustomDateAnnotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_date_annotation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATEANNOTATION: {
          if ("layout/layout_date_annotation_0".equals(tag)) {
            return new LayoutDateAnnotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_date_annotation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOCUMENTITEM: {
          if ("layout/layout_document_item_0".equals(tag)) {
            return new LayoutDocumentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_document_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDROPDOWNANNOTATION: {
          if ("layout/layout_dropdown_annotation_0".equals(tag)) {
            return new LayoutDropdownAnnotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dropdown_annotation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERRORDIALOG: {
          if ("layout/layout_error_dialog_0".equals(tag)) {
            return new LayoutErrorDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGEANNOTATION: {
          if ("layout/layout_image_annotation_0".equals(tag)) {
            return new LayoutImageAnnotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_annotation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINITIALSANNOTATION: {
          if ("layout/layout_initials_annotation_0".equals(tag)) {
            return new LayoutInitialsAnnotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_initials_annotation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINPUTDIALOG: {
          if ("layout/layout_input_dialog_0".equals(tag)) {
            return new LayoutInputDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_input_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMESSAGEDIALOG: {
          if ("layout/layout_message_dialog_0".equals(tag)) {
            return new LayoutMessageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_message_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAMEANNOTATION: {
          if ("layout/layout_name_annotation_0".equals(tag)) {
            return new LayoutNameAnnotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_name_annotation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROFILEITEM: {
          if ("layout/layout_profile_item_0".equals(tag)) {
            return new LayoutProfileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROGRESSDIALOG: {
          if ("layout/layout_progress_dialog_0".equals(tag)) {
            return new LayoutProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHABLEITEM: {
          if ("layout/layout_searchable_item_0".equals(tag)) {
            return new LayoutSearchableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_searchable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXTFIELDANNOTATION: {
          if ("layout/layout_text_field_annotation_0".equals(tag)) {
            return new LayoutTextFieldAnnotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_field_annotation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERITEM: {
          if ("layout/layout_user_item_0".equals(tag)) {
            return new LayoutUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_item is invalid. Received: " + tag);
        }
        // This is the last case. A layout added to INTERNAL_LAYOUT_ID_LOOKUP without its own case
        // block here would leave the switch and get null back despite being known.
        case  LAYOUT_LAYOUTVALIDATIONMESSAGE: {
          if ("layout/layout_validation_message_0".equals(tag)) {
            return new LayoutValidationMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_validation_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, because every case above returns or
    // throws.
    return null;
  }

  /**
   * Variant that takes an array of root views. For a known layout it only checks that the first
   * view has a tag, and then returns null just as it does for unknown ones. None of the 36 layouts
   * has a case here, so every path ends in null or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps the views[0] read
    // below from going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-local-number lookup as the single-view method, with 0 meaning the layout
    // is not in this mapper's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only views[0] is inspected; the tags of any further views in the array are never read.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts, and also for known ones once the first view's tag is present.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a tag like "layout/fragment_map_0" into
   * R.layout.fragment_map. A null tag, or one not in the table, yields 0 rather than null, so
   * callers always get a plain int.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this early return is what keeps null out of the lookup. It
    // also returns before InnerLayoutIdLookup is touched.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class. Its 36 puts
    // therefore run on the first tag lookup, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing the Integer, so a tag that is not a key returns 0
    // instead of throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name; for example, 8 becomes "name" and 15 becomes
   * "user". Ids outside 0 through 15 return null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Unlike getLayoutId, no default is substituted, so a miss reaches the caller as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one freshly built mapper from the androidx
   * baseAdapters package. The capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that mapper has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Initialized on first use by convertBrIdToString, in the same way as InnerLayoutIdLookup. Its
   * ids are consecutive from 0, and the array is sized 16 for its 16 puts.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 holds the special name "_all". Ids 1 through 15 follow in alphabetical order of their
      // names, from "button" to "user".
      sKeys.put(0, "_all");
      sKeys.put(1, "button");
      sKeys.put(2, "document");
      sKeys.put(3, "email");
      sKeys.put(4, "hintText");
      sKeys.put(5, "isSelected");
      sKeys.put(6, "message");
      sKeys.put(7, "messageText");
      sKeys.put(8, "name");
      sKeys.put(9, "negativeButtonText");
      sKeys.put(10, "positiveButtonText");
      sKeys.put(11, "showEmptyView");
      sKeys.put(12, "showErrorView");
      sKeys.put(13, "showProgressView");
      sKeys.put(14, "title");
      // The highest id is 15. Adding a property means adding id 16 here, and raising the capacity
      // if it should stay exact.
      sKeys.put(15, "user");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId. Each value is the same R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP uses as a key. A tag resolved here and passed back as layoutId
   * therefore lands on the switch case that expects that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for 36 entries. The HashMap grows by itself if more are added, so this number is only
     * an initial capacity.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key and value must stay paired with its case in getDataBinder. A typo in either
      // literal makes getLayoutId return 0, or makes the binder throw for an otherwise valid view.
      sKeys.put("layout/activity_base_0", com.elrotra.cygnatureesign.R.layout.activity_base);
      sKeys.put("layout/activity_main_0", com.elrotra.cygnatureesign.R.layout.activity_main);
      sKeys.put("layout/activity_signature_0", com.elrotra.cygnatureesign.R.layout.activity_signature);
      sKeys.put("layout/custom_mystate_view_0", com.elrotra.cygnatureesign.R.layout.custom_mystate_view);
      sKeys.put("layout/dialog_otp_0", com.elrotra.cygnatureesign.R.layout.dialog_otp);
      sKeys.put("layout/fragment_base_0", com.elrotra.cygnatureesign.R.layout.fragment_base);
      sKeys.put("layout/fragment_decline_bottom_sheet_0", com.elrotra.cygnatureesign.R.layout.fragment_decline_bottom_sheet);
      sKeys.put("layout/fragment_document_detail_0", com.elrotra.cygnatureesign.R.layout.fragment_document_detail);
      sKeys.put("layout/fragment_document_list_0", com.elrotra.cygnatureesign.R.layout.fragment_document_list);
      sKeys.put("layout/fragment_document_preview_0", com.elrotra.cygnatureesign.R.layout.fragment_document_preview);
      sKeys.put("layout/fragment_map_0", com.elrotra.cygnatureesign.R.layout.fragment_map);
      sKeys.put("layout/fragment_profile_selection_bottom_sheet_0", com.elrotra.cygnatureesign.R.layout.fragment_profile_selection_bottom_sheet);
      sKeys.put("layout/fragment_rate_experience_0", com.elrotra.cygnatureesign.R.layout.fragment_rate_experience);
      sKeys.put("layout/fragment_searchable_bottom_sheet_0", com.elrotra.cygnatureesign.R.layout.fragment_searchable_bottom_sheet);
      sKeys.put("layout/fragment_sign_document_0", com.elrotra.cygnatureesign.R.layout.fragment_sign_document);
      sKeys.put("layout/fragment_splash_0", com.elrotra.cygnatureesign.R.layout.fragment_splash);
      sKeys.put("layout/fragment_user_list_0", com.elrotra.cygnatureesign.R.layout.fragment_user_list);
      sKeys.put("layout/layout_annotation_0", com.elrotra.cygnatureesign.R.layout.layout_annotation);
      sKeys.put("layout/layout_annotation_dialog_0", com.elrotra.cygnatureesign.R.layout.layout_annotation_dialog);
      sKeys.put("layout/layout_checkbox_annotation_0", com.elrotra.cygnatureesign.R.layout.layout_checkbox_annotation);
      sKeys.put("layout/layout_custom_date_annotation_0", com.elrotra.cygnatureesign.R.layout.layout_custom_date_annotation);
      sKeys.put("layout/layout_date_annotation_0", com.elrotra.cygnatureesign.R.layout.layout_date_annotation);
      sKeys.put("layout/layout_document_item_0", com.elrotra.cygnatureesign.R.layout.layout_document_item);
      sKeys.put("layout/layout_dropdown_annotation_0", com.elrotra.cygnatureesign.R.layout.layout_dropdown_annotation);
      sKeys.put("layout/layout_error_dialog_0", com.elrotra.cygnatureesign.R.layout.layout_error_dialog);
      sKeys.put("layout/layout_image_annotation_0", com.elrotra.cygnatureesign.R.layout.layout_image_annotation);
      sKeys.put("layout/layout_initials_annotation_0", com.elrotra.cygnatureesign.R.layout.layout_initials_annotation);
      sKeys.put("layout/layout_input_dialog_0", com.elrotra.cygnatureesign.R.layout.layout_input_dialog);
      sKeys.put("layout/layout_message_dialog_0", com.elrotra.cygnatureesign.R.layout.layout_message_dialog);
      sKeys.put("layout/layout_name_annotation_0", com.elrotra.cygnatureesign.R.layout.layout_name_annotation);
      sKeys.put("layout/layout_profile_item_0", com.elrotra.cygnatureesign.R.layout.layout_profile_item);
      sKeys.put("layout/layout_progress_dialog_0", com.elrotra.cygnatureesign.R.layout.layout_progress_dialog);
      sKeys.put("layout/layout_searchable_item_0", com.elrotra.cygnatureesign.R.layout.layout_searchable_item);
      sKeys.put("layout/layout_text_field_annotation_0", com.elrotra.cygnatureesign.R.layout.layout_text_field_annotation);
      sKeys.put("layout/layout_user_item_0", com.elrotra.cygnatureesign.R.layout.layout_user_item);
      // This is the last of 36 entries, one for each local layout number from 1 through 36. A
      // layout missing from this table would still bind through getDataBinder, but getLayoutId
      // would report 0 for its tag.
      sKeys.put("layout/layout_validation_message_0", com.elrotra.cygnatureesign.R.layout.layout_validation_message);
    }
  }
}
