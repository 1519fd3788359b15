/*
 * Shows a bottom sheet one third of the screen high where the user picks a number with a seek bar
 * and at most one of three options, then posts the choice as a SuitabilityEvent on the default
 * EventBus. The host activity's window is dimmed to half alpha when the fragment is created and
 * set back to full alpha when its view is destroyed. The view fields are filled by
 * SuitabilityFragment$$ViewInjector inside onCreateView, and onViewCreated then wires the click
 * and seek bar listeners to them. Clicks on the three images update the shared type string, and
 * both buttons read type, ss and the number label to build the event.
 */
package cn.elleRo.main.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.main.event.SuitabilityEvent;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class SuitabilityFragment extends BottomSheetDialogFragment implements View.OnClickListener{
    TextView cancel;
    TextView determine;
    TextView subNum;
    SeekBar seekbar;
    ImageView imgAuto;
    ImageView imgAutoReview;
    ImageView imgAutoAll;
    /**
     * Selected option: "0" means none, and "1", "2" and "3" mean imgAuto, imgAutoReview and
     * imgAutoAll; tapping the selected image again returns it to "0".
     */
    private String type="0";
    /**
     * Last seek bar progress; it stays 0 until the bar reports a change.
     */
    int ss;
    boolean imgautobl=false;
    boolean imgautoRebl=false;
    boolean imgautoallbl=false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME,R.style.CustomBottomSheetDialogTheme);
        // Dims the activity behind the sheet. The fragment must already be attached here, because
        // requireNonNull throws when getActivity returns null. onDestroyView undoes this with 1f.
        backgroundAlpha(0.5f);
    }
    public static int getScreenHeight(Context context) {
        // Height in pixels of the default display, read with the older Display.getHeight call.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.suitability_fragment, container, false);
        // Integer division: on a display 1920 pixels high the sheet is 1*1920/3 = 640 pixels tall,
        // and on one 1000 pixels high it is 333.
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1*getScreenHeight(getActivity())/3);
        view.setLayoutParams(layoutParams);
        // Fills the view fields from this root. onViewCreated dereferences them, so this call must
        // stay before the return.
        ButterKnife.inject(this, view);
        return view;
    }
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touching outside the sheet closes it without posting any event, unlike the two buttons.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        //软键盘弹出时不调整布局
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imgAuto.setOnClickListener(this);
        imgAutoReview.setOnClickListener(this);
        imgAutoAll.setOnClickListener(this);
        cancel.setOnClickListener(this);
        determine.setOnClickListener(this);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // After any move, the label and ss agree: moving to 42 shows "42" and stores 42,
                // so the event carries the value both as text and as a number.
                subNum.setText(i+"");
                ss=i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores full opacity to the activity window that onCreate dimmed.
        backgroundAlpha(1f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_auto:
                // The three options act like radio buttons that can all be off: selecting one
                // paints it yellow and the other two gray, and tapping it again grays all three.
                // Example: with type "1", tapping imgAutoAll sets type to "3".
                if (!type.equals("1")){
                    type="1";
                    imgAutoAll.setImageResource(R.drawable.auto_all_gray);
                    imgAuto.setImageResource(R.drawable.auto_yello);
                    imgAutoReview.setImageResource(R.drawable.auto_review_gray);
                    imgautobl=true;
                }else {
                    type="0";
                    imgAutoAll.setImageResource(R.drawable.auto_all_gray);
                    imgAuto.setImageResource(R.drawable.auto_gray);
                    imgAutoReview.setImageResource(R.drawable.auto_review_gray);
                    imgautobl=false;
                }
                break;
            case R.id.img_auto_review:
                if (!type.equals("2")){
                    type="2";
                    imgAutoAll.setImageResource(R.drawable.auto_all_gray);
                    imgAuto.setImageResource(R.drawable.auto_gray);
                    imgAutoReview.setImageResource(R.drawable.auto_review_yello);
                    imgautoRebl=true;
                }else {
                    type="0";
                    imgAutoAll.setImageResource(R.drawable.auto_all_gray);
                    imgAuto.setImageResource(R.drawable.auto_gray);
                    imgAutoReview.setImageResource(R.drawable.auto_review_gray);
                    imgautoRebl=false;
                }
                break;
            case R.id.img_auto_all:
                if (!type.equals("3")){
                    type="3";
                    imgAutoAll.setImageResource(R.drawable.auto_all_yello);
                    imgAuto.setImageResource(R.drawable.auto_gray);
                    imgAutoReview.setImageResource(R.drawable.auto_review_gray);
                    imgautoallbl=true;
                }else {
                    type="0";
                    imgAutoAll.setImageResource(R.drawable.auto_all_gray);
                    imgAuto.setImageResource(R.drawable.auto_gray);
                    imgAutoReview.setImageResource(R.drawable.auto_review_gray);
                    imgautoallbl=false;
                }
                break;
            case R.id.cancel:
                // Cancel posts the same event as determine, built from the current label, type and
                // progress, then closes the sheet.
                SuitabilityEvent suitabilityEvent1 = new SuitabilityEvent(subNum.getText().toString().trim(),type,ss);
                EventBus.getDefault().post(suitabilityEvent1);
                dismiss();
                break;
            case R.id.determine:
                SuitabilityEvent suitabilityEvent = new SuitabilityEvent(subNum.getText().toString().trim(),type,ss);
                EventBus.getDefault().post(suitabilityEvent);
                dismiss();
                break;
            default:
                break;
        }
    }
}
