/*
 * Wraps the inflated passenger dialog layout and looks up its nine required child views once,
 * exposing them as non-null fields. inflate always inflates without attaching and then adds the
 * root to the parent by hand when asked, so bind works on the layout's own root. bind checks each
 * id in a fixed order inside a labeled block; the first missing view breaks out with its id, which
 * becomes a resource name in the thrown exception. The layout root must be a ConstraintLayout,
 * since bind casts it.
 */
package com.dormeria.lib.passenger.options.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.lib.passenger.options.R;

/**
 * Binding for the passenger selection dialog: the passenger type pager with its arrows, the
 * name fields and the list of options.
 */
public final class DialogPassengerSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText firstNameInputField;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextInputEditText lastNameInputField;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  /**
   * A ConstraintLayout Group: its visibility applies to all the views it references.
   */
  @NonNull
  public final Group nameInputGroup;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final ViewPager2 passengerPager;

  @NonNull
  public final ImageButton passengerPagerLeft;

  @NonNull
  public final ImageButton passengerPagerRight;

  /**
   * Private, so instances come only from inflate or bind, after every view was found.
   */
  private DialogPassengerSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText firstNameInputField, @NonNull TextInputLayout firstNameInputLayout,
      @NonNull TextInputEditText lastNameInputField, @NonNull TextInputLayout lastNameInputLayout,
      @NonNull Group nameInputGroup, @NonNull RecyclerView optionsRecyclerView,
      @NonNull ViewPager2 passengerPager, @NonNull ImageButton passengerPagerLeft,
      @NonNull ImageButton passengerPagerRight) {
    this.rootView = rootView;
    this.firstNameInputField = firstNameInputField;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameInputField = lastNameInputField;
    this.lastNameInputLayout = lastNameInputLayout;
    this.nameInputGroup = nameInputGroup;
    this.optionsRecyclerView = optionsRecyclerView;
    this.passengerPager = passengerPager;
    this.passengerPagerLeft = passengerPagerLeft;
    this.passengerPagerRight = passengerPagerRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassengerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout params for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root; passing true would return
    // the parent and bind would search the wrong view. The parent is still given so layout params
    // can be made from it.
    View root = inflater.inflate(R.layout.dialog_passenger_selection, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassengerSelectionBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    // A break leaves this block and skips the return, landing on the exception below; only a full
    // run of lookups returns a binding.
    missingId: {
      id = R.id.firstNameInputField;
      // The lookup searches below rootView, so the root's own id does not count.
      TextInputEditText firstNameInputField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputField == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameInputField;
      TextInputEditText lastNameInputField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputField == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.nameInputGroup;
      Group nameInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameInputGroup == null) {
        break missingId;
      }

      id = R.id.optionsRecyclerView;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.passengerPager;
      ViewPager2 passengerPager = ViewBindings.findChildViewById(rootView, id);
      if (passengerPager == null) {
        break missingId;
      }

      id = R.id.passengerPagerLeft;
      ImageButton passengerPagerLeft = ViewBindings.findChildViewById(rootView, id);
      if (passengerPagerLeft == null) {
        break missingId;
      }

      id = R.id.passengerPagerRight;
      ImageButton passengerPagerRight = ViewBindings.findChildViewById(rootView, id);
      if (passengerPagerRight == null) {
        break missingId;
      }

      // A root of any other type fails here with a ClassCastException.
      return new DialogPassengerSelectionBinding((ConstraintLayout) rootView, firstNameInputField,
          firstNameInputLayout, lastNameInputField, lastNameInputLayout, nameInputGroup,
          optionsRecyclerView, passengerPager, passengerPagerLeft, passengerPagerRight);
    }
    // getResourceName turns the missing id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails at bind time rather than later at first use of the
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
