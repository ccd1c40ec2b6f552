/*
 * Binds the add-guest screen's views to its activity. The constructor looks up six EditText fields
 * and the photo ImageView by ID and assigns them into the target. It then hooks the photo, back
 * and save views to the target's single onClick(View), which must tell them apart by ID. The three
 * clickable views are kept in private fields so unbind can detach their listeners. Unbind then
 * nulls every assigned field and the target reference, and a second unbind call throws
 * IllegalStateException.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class AddGuest_1Activity_ViewBinding<T extends AddGuest_1Activity> implements Unbinder {
    /**
     * Set to null by unbind; a null value here is how a repeated unbind is detected.
     */
    protected T target;

    private View ivPhotoView;
    private View backView;
    private View btnSaveView;

    public AddGuest_1Activity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.mEt_name = finder.findRequiredViewAsType(source, R.id.et_guest_name, "field 'mEt_name'", EditText.class);
        target.mEt_english_name = finder.findRequiredViewAsType(source, R.id.et_english_name, "field 'mEt_english_name'", EditText.class);
        target.mEt_english_first = finder.findRequiredViewAsType(source, R.id.et_english_name_first, "field 'mEt_english_first'", EditText.class);
        target.mEt_pass_type = finder.findRequiredViewAsType(source, R.id.et_paper_type, "field 'mEt_pass_type'", EditText.class);
        target.mEt_num = finder.findRequiredViewAsType(source, R.id.et_paper_num, "field 'mEt_num'", EditText.class);
        target.mEt_country = finder.findRequiredViewAsType(source, R.id.et_contry, "field 'mEt_country'", EditText.class);
        // The photo view is both a field and a click source, so it is found once as a plain View
        // and cast separately; the description string names both uses for the error raised when
        // the ID is absent from the source.
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIv_photo' and method 'onClick'");
        target.mIv_photo = finder.castView(view, R.id.iv_photo, "field 'mIv_photo'", ImageView.class);
        ivPhotoView = view;
        // Clicks go through DebouncingOnClickListener, which suppresses a rapid repeated click
        // before forwarding to the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Back and save have no field in the activity; their View is kept only so unbind can
        // remove the listener.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEt_name = null;
        target.mEt_english_name = null;
        target.mEt_english_first = null;
        target.mEt_pass_type = null;
        target.mEt_num = null;
        target.mEt_country = null;
        target.mIv_photo = null;

        // Listeners are cleared as well as references because each anonymous listener captures the
        // target, so the views would otherwise keep the released activity reachable.
        ivPhotoView.setOnClickListener(null);
        ivPhotoView = null;
        backView.setOnClickListener(null);
        backView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;

        this.target = null;
    }
}
