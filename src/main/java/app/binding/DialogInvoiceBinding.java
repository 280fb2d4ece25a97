/*
 * Gives typed access to the twenty-four child views of the dialog_invoice layout plus its
 * LinearLayout root. inflate creates the tree from that layout and always routes through bind,
 * which can also adopt a root inflated elsewhere. bind checks every expected id in a fixed
 * sequence and builds the object only once all are found. Otherwise it reports the first missing
 * id by name. The object does no work with the views itself; it only carries final references for
 * the code that drives the dialog.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class DialogInvoiceBinding implements ViewBinding {
  /**
   * The declared root type; bind casts the supplied view to LinearLayout, so a layout whose
   * top-level element differs fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyFor;

  @NonNull
  public final ImageView closeIv;

  /**
   * Like every other child field, this one is exposed directly and never read inside this class,
   * so reading input and toggling visibility are left to the holder's user.
   */
  @NonNull
  public final EditText enterpriseAddressEt;

  @NonNull
  public final EditText enterpriseBankEt;

  @NonNull
  public final EditText enterpriseBankNumEt;

  @NonNull
  public final LinearLayout enterpriseLl;

  @NonNull
  public final EditText enterpriseMailboxEt;

  @NonNull
  public final EditText enterpriseNameEt;

  @NonNull
  public final EditText enterpriseNumEt;

  @NonNull
  public final EditText enterprisePhoneEt;

  @NonNull
  public final EditText enterpriseTaxEt;

  @NonNull
  public final TextView headingTypeEnterprise;

  @NonNull
  public final TextView headingTypePerson;

  @NonNull
  public final ImageView inputDisableIv;

  @NonNull
  public final TextView ordinaryInvoiceTv;

  @NonNull
  public final EditText personCardEt;

  @NonNull
  public final LinearLayout personLl;

  @NonNull
  public final EditText personMailboxEt;

  @NonNull
  public final EditText personNameEt;

  @NonNull
  public final EditText personNumEt;

  @NonNull
  public final TextView specialInvoiceTv;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Convenience form with no parent: the root is created without container layout params and is
   * not attached anywhere.
   */
  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. With true it would return the parent instead
    // of the layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_invoice, parent, false);
    // Requires a non-null parent in this case; calling addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only bind calls this, after confirming that each of the twenty-four views is non-null.
   */
  private DialogInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyFor, @NonNull ImageView closeIv,
      @NonNull EditText enterpriseAddressEt,
      @NonNull EditText enterpriseBankEt,
      @NonNull EditText enterpriseBankNumEt,
      @NonNull LinearLayout enterpriseLl,
      @NonNull EditText enterpriseMailboxEt,
      @NonNull EditText enterpriseNameEt,
      @NonNull EditText enterpriseNumEt,
      @NonNull EditText enterprisePhoneEt,
      @NonNull EditText enterpriseTaxEt,
      @NonNull TextView headingTypeEnterprise,
      @NonNull TextView headingTypePerson,
      @NonNull ImageView inputDisableIv,
      @NonNull TextView ordinaryInvoiceTv, @NonNull EditText personCardEt,
      @NonNull LinearLayout personLl,
      @NonNull EditText personMailboxEt, @NonNull EditText personNameEt,
      @NonNull EditText personNumEt, @NonNull TextView specialInvoiceTv,
      @NonNull LinearLayout statusLl, @NonNull TextView statusTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.applyFor = applyFor;
    this.closeIv = closeIv;
    this.enterpriseAddressEt = enterpriseAddressEt;
    this.enterpriseBankEt = enterpriseBankEt;
    this.enterpriseBankNumEt = enterpriseBankNumEt;
    this.enterpriseLl = enterpriseLl;
    this.enterpriseMailboxEt = enterpriseMailboxEt;
    this.enterpriseNameEt = enterpriseNameEt;
    this.enterpriseNumEt = enterpriseNumEt;
    this.enterprisePhoneEt = enterprisePhoneEt;
    this.enterpriseTaxEt = enterpriseTaxEt;
    this.headingTypeEnterprise = headingTypeEnterprise;
    this.headingTypePerson = headingTypePerson;
    this.inputDisableIv = inputDisableIv;
    this.ordinaryInvoiceTv = ordinaryInvoiceTv;
    this.personCardEt = personCardEt;
    this.personLl = personLl;
    this.personMailboxEt = personMailboxEt;
    this.personNameEt = personNameEt;
    this.personNumEt = personNumEt;
    this.specialInvoiceTv = specialInvoiceTv;
    this.statusLl = statusLl;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Any inflated dialog_invoice root can be passed here, including one created outside inflate.
   */
  @NonNull
  public static DialogInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A failed check jumps to the end of this block and leaves id pointing at the view that was
    // not found, so the code after the block needs no separate flag or name.
    missingId: {
      id = R.id.apply_for;
      // findChildViewById walks the children of rootView and returns null when the id is absent,
      // instead of throwing.
      TextView applyFor = ViewBindings.findChildViewById(rootView, id);
      if (applyFor == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.enterprise_address_et;
      EditText enterpriseAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseAddressEt == null) {
        break missingId;
      }

      id = R.id.enterprise_bank_et;
      EditText enterpriseBankEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseBankEt == null) {
        break missingId;
      }

      id = R.id.enterprise_bank_num_et;
      EditText enterpriseBankNumEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseBankNumEt == null) {
        break missingId;
      }

      // Container views such as this one are looked up like any other child. A layout that nests
      // the form fields inside them still binds, because the search descends into the whole
      // subtree.
      id = R.id.enterprise_ll;
      LinearLayout enterpriseLl = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseLl == null) {
        break missingId;
      }

      id = R.id.enterprise_mailbox_et;
      EditText enterpriseMailboxEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseMailboxEt == null) {
        break missingId;
      }

      id = R.id.enterprise_name_et;
      EditText enterpriseNameEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseNameEt == null) {
        break missingId;
      }

      id = R.id.enterprise_num_et;
      EditText enterpriseNumEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseNumEt == null) {
        break missingId;
      }

      id = R.id.enterprise_phone_et;
      EditText enterprisePhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (enterprisePhoneEt == null) {
        break missingId;
      }

      id = R.id.enterprise_tax_et;
      EditText enterpriseTaxEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseTaxEt == null) {
        break missingId;
      }

      id = R.id.heading_type_enterprise;
      TextView headingTypeEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (headingTypeEnterprise == null) {
        break missingId;
      }

      id = R.id.heading_type_person;
      TextView headingTypePerson = ViewBindings.findChildViewById(rootView, id);
      if (headingTypePerson == null) {
        break missingId;
      }

      id = R.id.input_disable_iv;
      ImageView inputDisableIv = ViewBindings.findChildViewById(rootView, id);
      if (inputDisableIv == null) {
        break missingId;
      }

      id = R.id.ordinary_invoice_tv;
      TextView ordinaryInvoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryInvoiceTv == null) {
        break missingId;
      }

      id = R.id.person_card_et;
      EditText personCardEt = ViewBindings.findChildViewById(rootView, id);
      if (personCardEt == null) {
        break missingId;
      }

      id = R.id.person_ll;
      LinearLayout personLl = ViewBindings.findChildViewById(rootView, id);
      if (personLl == null) {
        break missingId;
      }

      id = R.id.person_mailbox_et;
      EditText personMailboxEt = ViewBindings.findChildViewById(rootView, id);
      if (personMailboxEt == null) {
        break missingId;
      }

      id = R.id.person_name_et;
      EditText personNameEt = ViewBindings.findChildViewById(rootView, id);
      if (personNameEt == null) {
        break missingId;
      }

      id = R.id.person_num_et;
      EditText personNumEt = ViewBindings.findChildViewById(rootView, id);
      if (personNumEt == null) {
        break missingId;
      }

      id = R.id.special_invoice_tv;
      TextView specialInvoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (specialInvoiceTv == null) {
        break missingId;
      }

      id = R.id.status_ll;
      LinearLayout statusLl = ViewBindings.findChildViewById(rootView, id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only when none of the twenty-four lookups broke out. Many neighbouring parameters
      // share a type (EditText or TextView), so a misordered argument would compile yet bind the
      // wrong view to a field.
      return new DialogInvoiceBinding((LinearLayout) rootView, applyFor, closeIv,
          enterpriseAddressEt, enterpriseBankEt, enterpriseBankNumEt, enterpriseLl,
          enterpriseMailboxEt, enterpriseNameEt, enterpriseNumEt, enterprisePhoneEt,
          enterpriseTaxEt, headingTypeEnterprise, headingTypePerson, inputDisableIv,
          ordinaryInvoiceTv, personCardEt, personLl, personMailboxEt, personNameEt, personNumEt,
          specialInvoiceTv, statusLl, statusTv, titleTv);
    }
    // getResourceName turns the integer id into its full name; if title_tv were missing, for
    // example, the message would end in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces as soon as the layout and these lookups disagree, rather than as a
    // later null reference in a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
