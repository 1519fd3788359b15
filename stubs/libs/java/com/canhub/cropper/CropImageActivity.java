// Minimal replacement for canhub's crop screen (see CropImage; the app manifest must declare this
// activity). No crop rectangle or aspect ratio is ever set, so the crop is the whole picture and
// the answer, given at once, is the source unchanged (RESULT_OK, original uri = cropped uri).
// No source = cancelled.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getCharSequenceExtra(CropImage.EXTRA_TITLE));
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent()
                    .putExtra(CropImage.EXTRA_ORIGINAL_URI, source)
                    .putExtra(CropImage.EXTRA_URI, source));
        }
        finish();
    }
}
