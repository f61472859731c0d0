// Stand-in for com.tbruyelle.rxpermissions3.RxPermissions (RxPermissions 3): asks for runtime permissions through a headless fragment; emits true only if all are granted.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return new Request(activity, permissions);
    }

    private static final class Request extends Observable<Boolean> {
        private final FragmentActivity activity;
        private final String[] permissions;

        Request(FragmentActivity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        @Override
        protected void subscribeActual(Observer<? super Boolean> observer) {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
            // With no permissions at all this stub emits true, whereas the library rejects an
            // empty request with an IllegalArgumentException.
            if (missing.isEmpty()) {
                Observable.just(true).subscribe(observer);
                return;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionsFragment();
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.ask(missing.toArray(new String[0]), observer);
        }
    }

    public static class PermissionsFragment extends Fragment {
        private final List<PublishSubject<Boolean>> pending = new ArrayList<>();

        void ask(String[] permissions, Observer<? super Boolean> observer) {
            PublishSubject<Boolean> subject = PublishSubject.create();
            subject.subscribe(observer);
            pending.add(subject);
            requestPermissions(permissions, pending.size());
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode < 1 || requestCode > pending.size() || pending.get(requestCode - 1) == null) return;
            boolean granted = grantResults.length == permissions.length && permissions.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            PublishSubject<Boolean> subject = pending.set(requestCode - 1, null);
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
