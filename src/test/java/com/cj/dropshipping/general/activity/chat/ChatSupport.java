package com.cj.dropshipping.general.activity.chat;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.service.IM.IMSocketService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** What the chat tests share: opening the chat screens as the app does, and the chat service. */
final class ChatSupport {

    private ChatSupport() {
    }

    /** The main screen, from which the app's starters open the chat screens. */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Makes the agent-chat service available to bindService as the system would: the service is
     * created and its binder handed to the screens that bind it.
     */
    static ServiceController<IMSocketService> chatService() {
        ServiceController<IMSocketService> service = Robolectric.buildService(IMSocketService.class).create();
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), IMSocketService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name,
                service.get().onBind(new Intent(RuntimeEnvironment.getApplication(), IMSocketService.class)));
        return service;
    }

    /** The first fragment of the type among the screen's fragments and their children. */
    static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        T found = find(screen.getSupportFragmentManager().getFragments(), type);
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Whether the view shows the text, its lists laid out first. */
    static boolean shows(View view, String text) {
        StandIn.layoutLists(view);
        return StandIn.shows(view, text);
    }

    /** The view with the id inside the first row of the list that shows the text; null when none. */
    static View inRow(androidx.recyclerview.widget.RecyclerView list, String text, int id) {
        View row = StandIn.row(list, text);
        return row == null ? null : row.findViewById(id);
    }
}
