package com.ap.imms.imms;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ap.imms.R;
import com.ap.imms.dashboard.GraphDashBoard;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 9, 10, 11, 69 and 76: screens that nothing (or a hidden card) starts, opened as their intents would. */
@RunWith(RobolectricTestRunner.class)
public class SideScreensTest {

    @Test
    public void graphDashboardShowsTheHeadmastersTabs() {
        loginAs("hm1");
        GraphDashBoard graphs = Robolectric.buildActivity(GraphDashBoard.class).setup().get();
        ViewPager pager = graphs.findViewById(R.id.viewPager);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Daily wise Attendance", pager.getAdapter().getPageTitle(0));
    }

    @Test
    public void meoSeesTheMandalsSchoolsForAMemoDate() {
        loginAs("meo1");
        GenerateSchoolMemo memo = Robolectric.buildActivity(GenerateSchoolMemo.class).setup().get();
        pickDate(memo, R.id.date);
        RecyclerView schools = memo.findViewById(R.id.imageRecyclerView);
        waitUntil(() -> schools.getAdapter() != null && schools.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void callCentreListsTheOpenTickets() {
        loginAs("hm1");
        CallCenterListActivity tickets = Robolectric.buildActivity(CallCenterListActivity.class).setup().get();
        RecyclerView list = tickets.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void moduleSearchFiltersTheMdmModules() {
        assertTrue(open(loginAs("hm1"), R.id.mdm) instanceof NewDashboard);
        NewDashBoardSearchActivity search = Robolectric.buildActivity(NewDashBoardSearchActivity.class).setup().get();
        RecyclerView modules = search.findViewById(R.id.recyclerView);
        int all = modules.getAdapter().getItemCount();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("photo", false);
        waitFor(() -> true, 200);
        assertTrue(all > 1);
        assertEquals(1, modules.getAdapter().getItemCount());   // "General Photo Capture" of the HM's MDM tiles
    }

    @Test
    public void navDrawerHomeOpensTheNoticeBoardPage() {
        loginAs("hm1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_noticeBoard, 0);
        waitUntil(() -> {
            ListView list = main.findViewById(R.id.listView);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 2;
        });
    }
}
