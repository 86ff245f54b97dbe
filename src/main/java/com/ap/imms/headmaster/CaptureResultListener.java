/*
 * Receives the camera screen's result for the registration activity and turns the captured file
 * into the form's photo. Work starts only on an OK result with an existing file. The activity's
 * processImage then decodes, rotates, scales and stamps the file on an IO thread. Back on the main
 * thread, the bitmap is shown, compressed to JPEG, Base64-encoded into imageStr and flagged with
 * imageAvailable set to yes. The observer is kept in the activity's imageObserver so onDestroy can
 * dispose it.
 */
package com.ap.imms.headmaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

class CaptureResultListener implements ActivityResultCallback<ActivityResult> {
    final SanitaryWorkerRegistration registration;

    @Override
    public void onActivityResult(ActivityResult result) {
        try {
            if(result.getResultCode() == Activity.RESULT_OK){
                // A cancelled capture or a missing file changes nothing, so any earlier photo and
                // imageStr stay as they were.
                if(registration.file1.exists()) {
                    ObservableOnSubscribe su = new ObservableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(ObservableEmitter<Bitmap> e) throws Throwable {
                            try {
                                Bitmap bm = registration.processImage(registration.file1);
                                ((ObservableEmitter) e).onNext(bm);
                                ((ObservableEmitter) e).onComplete();
                            } catch (Exception ex) {
                                ((ObservableEmitter) e).onError(ex);
                            }
                        }
                    };

                    // Nothing inside subscribe runs until the chain below subscribes.
                    Observable observable = Observable.create(su);
                    registration.imageObserver = new DisposableObserver<Bitmap>() {
                        @Override
                        public void onNext(Bitmap imageBitmap) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(registration.getResources(), imageBitmap);
                            Bitmap bitmap = bitmapDrawable.getBitmap();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // The view shows the processed bitmap, while imageStr holds this
                            // recompressed JPEG at quality 70 out of 100.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                            byte[] byteArray = stream.toByteArray();
                            registration.captureImage.setImageDrawable(bitmapDrawable);
                            registration.imageStr = registration.encodeImage(byteArray);
                            registration.imageAvailable = "yes";
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any exception from processImage ends up here, so the user sees a
                            // retry alert and the form keeps its previous photo.
                            registration.AlertUser("Something went wrong. Please try again");
                        }

                        @Override
                        public void onComplete() {

                        }
                    };
                    // subscribeOn puts the decoding on an IO thread, and observeOn brings onNext
                    // and onError back to the main thread, where views and dialogs must be
                    // touched.
                    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(registration.imageObserver);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(registration, e.toString(), Toast.LENGTH_LONG).show();
            AlertDialog alertDialog = new AlertDialog.Builder(registration).setCancelable(false)
                    .setMessage("Please try again...")
                    .setNegativeButton("OK", (dialog, which) -> dialog.dismiss()
                    ).show();
        }
    }

    /**
     * Holds the activity so the callback can read file1 and write the photo fields and the
     * observer back into it.
     */
    CaptureResultListener(SanitaryWorkerRegistration sanitaryWorkerRegistration) {
        registration = sanitaryWorkerRegistration;
    }
}
