/*
 * Builds one projector remote page: it inflates the layout, fetches the platform
 * ConsumerIrManager, has Redundant set up the page's save and alternate buttons, then binds eight
 * buttons to their own ClickListener. Every listener gets the root view, the application context,
 * its button id, the value 38461, a fixed pattern string, the IR manager, the host activity and a
 * flag telling whether that host is ActivityFragment. All of this shared state is filled in by
 * onCreateView before any listener is built, and each listener gets the values as constructor
 * arguments.
 */
package com.talsaren.optomaprojectorremote.control;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talsaren.optomaprojectorremote.R;

public class OptomaProjector07 extends Fragment {

    /**
     * Root of the inflated layout; it is kept, handed to Redundant and every listener, and
     * returned, so all of them search the same view tree.
     */
    View view;
    /**
     * Platform infrared service, fetched once per view creation and passed unchanged to each
     * button's listener.
     */
    private ConsumerIrManager irManager;
    Context context;
    /**
     * Simple class name of the host activity, compared with literal names here and in Redundant to
     * change behaviour per host.
     */
    String activityName;
    int x =0;
    /**
     * True only when the host is ActivityFragment; it must be set before the listeners below are
     * built, because each receives the value it holds at that moment and a later change to the
     * field does not reach them.
     */
    Boolean mInActivityFragment = false;

    @Override
    public View onCreateView
            (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every button id bound below must exist in this layout; otherwise findViewById returns
        // null and the setOnClickListener call on it throws.
        view = inflater.inflate(R.layout.fragment_optomaprojector03, container, false);
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // The listeners get the application context, which outlives the activity, as their context
        // argument; the activity itself is passed to them separately.
        context = getActivity().getBaseContext().getApplicationContext();
        activityName = getActivity().getClass().getSimpleName();
        FragmentActivity mFragmentActivity = getActivity();
        // Redundant uses this fragment's class name and toString() as the name it stores and
        // looks up.
        Redundant redundant =
                new Redundant(view, activityName, this, mFragmentActivity);
        // Runs before any button is bound; when the host is SavedActivity it hides the save
        // controls in this same view.
        redundant.multiUsage();
        // Exact, case-sensitive match on the simple name, so a host with any other class name, a
        // subclass included, leaves the flag false.
        if ("ActivityFragment".equals(activityName)) {
            mInActivityFragment = true;
        }
        // Only the id and the pattern string differ between buttons; the other arguments are
        // shared. Each pattern is one string of comma-and-space separated integers split over
        // concatenated literals, so every join must keep its comma and space or two numbers run
        // together.
        view.findViewById(R.id.Volume_Down).setOnClickListener
                (new ClickListener(
                        view, context, R.id.Volume_Down, 38461,
                        "8970, 4524, 572, 572, 572, 1690, 572, 572, 572, 598, 546, 1716, 546,"
                                + " 1716, 546, 598, 572, 572, 572, 1690, 572, 572, 572, 1690, 572,"
                                + " 1716, 546, 598, 546, 598, 546, 1716, 546, 1716, 572, 1690, 572,"
                                + " 1690, 572, 1690, 572, 1716, 546, 598, 546, 598, 546, 624, 520,"
                                + " 1716, 572, 572, 572, 572, 572, 572, 572, 572, 572, 1690, 572,"
                                + " 1716, 546, 1716, 546, 598, 546, 39130, 8996, 4524, 572, 598,"
                                + " 546, 1716, 546, 598, 546, 598, 546, 1716, 572, 1690, 572, 572,"
                                + " 572, 572, 572, 1690, 572, 598, 546, 1716, 546, 1716, 546, 598,"
                                + " 546, 598, 572, 1690, 572, 1690, 572, 1690, 572, 1716, 546, 1716,"
                                + " 546, 1716, 546, 598, 572, 572, 572, 572, 572, 1690, 572, 572,"
                                + " 572, 572, 572, 598, 546, 598, 546, 1716, 546, 1716, 546, 1716,"
                                + " 572, 572, 546, 99996",
                        irManager,mFragmentActivity,mInActivityFragment));

        // Same construction for Menu; its pattern is shorter than the Volume_Down one.
        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(
                view,context,R.id.Menu,38461,
                "8944, 4524, 572, 572, 572, 1690, 572, 572, 572, 572, 572, 1690, 572, 1690,"
                        + " 546, 598, 572, 572, 572, 1690, 546, 598, 546, 1690, 572, 1690, 572, "
                        + "572, 572, 572, 572, 1690, 572, 1690, 572, 572, 572, 572, 572, 572, 572,"
                        + " 1690, 572, 572, 572, 572, 572, 572, 572, 1690, 572, 1690, 546, 1690,"
                        + " 572, 1690, 572, 572, 572, 1690, 572, 1690, 572, 1690, 546, 598, 546,"
                        + " 40248, 8996, 2262, 546, 99996"
                ,irManager,mFragmentActivity,mInActivityFragment));

        // Zoom gets its own id and pattern with the shared arguments.
        view.findViewById(R.id.Zoom).setOnClickListener(new ClickListener(
                view,context,R.id.Zoom,38461,
                "8970, 4498, 572, 572, 572, 1690, 572, 572, 572, 572, 572, 1690, 572, 1690, 572, 572,"
                        + " 572, 572, 572, 1690, 572, 572, 572, 1690, 572, 1664, 572, 598, 572, 572,"
                        + " 546, 1690, 572, 1690, 572, 1690, 572, 572, 572, 572, 572, 1690, 572,"
                        + " 572, 572, 572, 572, 572, 572, 1690, 572, 572, 572, 1690, 572, 1664,"
                        + " 572, 598, 546, 1690, 572, 1690, 572, 1690, 572, 572, 572, 40248, 8996,"
                        + " 2236, 572, 96096"
                ,irManager,mFragmentActivity,mInActivityFragment));

        // Power is bound the same way, with the same carrier value and flag.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(
                view,context,R.id.Power,38461,
                "8944, 4524, 546, 572, 546, 1690, 546, 572, 546, 572, 572, 1690, 572, 1690,"
                        + " 572, 572, 572, 572, 572, 1690, 546, 598, 546, 1690, 546, 1690, 572,"
                        + " 572, 572, 572, 546, 1690, 572, 1690, 546, 1690, 546, 598, 572, 572,"
                        + " 572, 572, 572, 572, 572, 572, 572, 572, 572, 1690, 572, 572, 572,"
                        + " 1690, 572, 1664, 572, 1690, 546, 1690, 546, 1690, 546, 1690, 546,"
                        + " 598, 546, 40248, 8996, 2262, 546, 99996"
                ,irManager,mFragmentActivity,mInActivityFragment));

        // Volume_Up shares every argument with Volume_Down except the id and pattern.
        view.findViewById(R.id.Volume_Up).setOnClickListener
                (new ClickListener(view,context,R.id.Volume_Up,38461,
                "8970, 4524, 572, 572, 572, 1690, 572, 572, 572, 598, 546, 1716, 546, 1716, "
                        + "546, 598, 546, 598, 572, 1690, 572, 572, 572, 1690, 572, 1716, 546, 598,"
                        + " 546, 598, 546, 1716, 546, 1716, 572, 572, 572, 572, 572, 1690, 572,"
                        + " 1690, 572, 598, 546, 598, 546, 598, 546, 1716, 546, 1716, 572, 1690,"
                        + " 572, 572, 572, 572, 572, 1690, 572, 1716, 546, 1716, 546, 598, 546,"
                        + " 99996, 8892, 2236, 546, 99996"
                ,irManager,mFragmentActivity,mInActivityFragment));

        // Input uses its own id and pattern.
        view.findViewById(R.id.Input).setOnClickListener
                (new ClickListener(view,context,R.id.Input,38461,
                "8970, 4524, 546, 598, 572, 1690, 572, 572, 572, 572, 572, 1690, 572, 1716,"
                        + " 546, 598, 546, 598, 546, 1716, 546, 598, 546, 1716, 572, 1690, 572, "
                        + "572, 572, 572, 572, 1716, 546, 1716, 546, 1716, 546, 1716, 572, 572,"
                        + " 572, 572, 572, 572, 572, 572, 572, 1690, 572, 1716, 546, 598, 546,"
                        + " 598, 546, 1716, 546, 1716, 572, 1690, 572, 1690, 572, 572, 572, 598,"
                        + " 546, 99996, 8892, 2236, 546, 99996"
                ,irManager,mFragmentActivity,mInActivityFragment));

        // Mute uses its own id and pattern with the shared arguments.
        view.findViewById(R.id.Mute).setOnClickListener
                (new ClickListener(view,context,R.id.Mute,38461,
                "8970, 4498, 572, 572, 572, 1690, 572, 572, 572, 572, 572, 1690, 572, 1690,"
                        + " 572, 572, 572, 572, 572, 1690, 572, 572, 572, 1690, 572, 1664, 572,"
                        + " 598, 572, 572, 546, 1690, 572, 1690, 572, 624, 520, 1690, 572, 572,"
                        + " 572, 1690, 572, 572, 572, 572, 572, 572, 572, 1690, 572, 1690, 546,"
                        + " 598, 572, 1664, 572, 598, 546, 1690, 572, 1690, 572, 1690, 572, 572,"
                        + " 572, 40248, 8996, 2236, 572, 99996",
                irManager,mFragmentActivity,mInActivityFragment)
        );

        // HDMI is the last of the eight buttons bound here.
        view.findViewById(R.id.HDMI).setOnClickListener(new ClickListener(
                view,context,R.id.HDMI,38461,
                "8970, 4498, 572, 572, 572, 1690, 572, 572, 572, 572, 572, 1690, 572, 1690,"
                        + " 572, 572, 572, 572, 572, 1690, 572, 572, 572, 1690, 572, 1664, 572,"
                        + " 598, 546, 598, 546, 1690, 572, 1690, 572, 572, 572, 1690, 572, 1690,"
                        + " 572, 572, 572, 572, 572, 572, 572, 572, 572, 1690, 572, 1690, 546,"
                        + " 598, 572, 572, 572, 1690, 546, 1690, 572, 1690, 572, 1690, 572, 572,"
                        + " 572, 40248, 8996, 2236, 572, 99996",
                irManager,mFragmentActivity,mInActivityFragment));

        // Returns the tree that Redundant and the listeners hold, so their lookups act on the view
        // actually shown.
        return view;
    }

}
