/**
 * Stand-in for the Amap search SDK's Inputtips (the real SDK asks Amap's servers). It matches the keyword against
 * the place list shipped beside this class (places.txt: name|district|latitude|longitude).
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Inputtips {
    private static final int SUCCESS = 1000;
    private static List<Tip> places;

    private final InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    /** Tips whose name contains the keyword (ignoring case), posted to the main looper. */
    public void requestInputtips(String keyword, String city) {
        // The city is ignored, unlike the real search, which uses it to narrow the tips.
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        List<Tip> tips = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Tip tip : places()) {
                if (tip.getName().toLowerCase(Locale.ROOT).contains(key)) {
                    tips.add(tip);
                }
            }
        }
        // This always reports 1000, while the real search reports other codes when a request
        // fails.
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, SUCCESS));
    }

    private static synchronized List<Tip> places() {
        if (places == null) {
            List<Tip> list = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    Inputtips.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    String[] f = line.split("\\|");
                    if (f.length == 4) {
                        list.add(new Tip(f[0], f[1],
                                new LatLonPoint(Double.parseDouble(f[2]), Double.parseDouble(f[3]))));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            places = list;
        }
        return places;
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
