package com.ap.imms.imms;

import static com.ap.imms.AppTestSupport.TIMEOUT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;
import com.ap.imms.dashboard.GraphDashBoard;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 9, 10, 11, 69 and 76: screens that nothing (or a hidden card) starts, opened as their intents would. */
@RunWith(RobolectricTestRunner.class)
public class SideScreensTest {

    @Test
    public void graphDashboardShowsTheHeadmastersTabs() {
        AppTestSupport.loginAs("hm1");
        GraphDashBoard graphs = Robolectric.buildActivity(GraphDashBoard.class).setup().get();
        ViewPager pager = graphs.findViewById(R.id.viewPager);
        assertTrue(AppTestSupport.waitFor(() -> pager.getAdapter() != null, TIMEOUT_MS));
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Daily wise Attendance", pager.getAdapter().getPageTitle(0));
    }

    @Test
    public void meoSeesTheMandalsSchoolsForAMemoDate() {
        AppTestSupport.loginAs("meo1");
        GenerateSchoolMemo memo = Robolectric.buildActivity(GenerateSchoolMemo.class).setup().get();
        memo.findViewById(R.id.date).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog, TIMEOUT_MS);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView schools = memo.findViewById(R.id.imageRecyclerView);
        assertTrue("alert: " + AppTestSupport.alertText(),
                AppTestSupport.waitFor(() -> schools.getAdapter() != null && schools.getAdapter().getItemCount() >= 2, TIMEOUT_MS));
    }

    @Test
    public void callCentreListsTheOpenTickets() {
        AppTestSupport.loginAs("hm1");
        CallCenterListActivity tickets = Robolectric.buildActivity(CallCenterListActivity.class).setup().get();
        RecyclerView list = tickets.findViewById(R.id.recyclerView);
        assertTrue("alert: " + AppTestSupport.alertText(),
                AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, TIMEOUT_MS));
    }

    @Test
    public void moduleSearchFiltersTheMdmModules() {
        AppTestSupport.loginAs("hm1").findViewById(R.id.mdm).performClick();
        assertTrue(AppTestSupport.next(TIMEOUT_MS) instanceof NewDashboard);
        NewDashBoardSearchActivity search = Robolectric.buildActivity(NewDashBoardSearchActivity.class).setup().get();
        RecyclerView modules = search.findViewById(R.id.recyclerView);
        int all = modules.getAdapter().getItemCount();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("photo", false);
        AppTestSupport.waitFor(() -> true, 200);
        assertTrue(all > 1);
        assertEquals(1, modules.getAdapter().getItemCount());   // "General Photo Capture" of the HM's MDM tiles
    }

    @Test
    public void navDrawerHomeOpensTheNoticeBoardPage() {
        AppTestSupport.loginAs("hm1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_noticeBoard, 0);
        assertTrue("alert: " + AppTestSupport.alertText(), AppTestSupport.waitFor(() -> {
            ListView list = main.findViewById(R.id.listView);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 2;
        }, TIMEOUT_MS));
    }
}
