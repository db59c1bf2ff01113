/*
 * Checks that the router holds warnings until a game screen is set, then shows them newest first,
 * each one once.
 */
package com.zalmerio.zero2hero.manager.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.model.Message;
import com.zalmerio.zero2hero.view.base.activity.BaseActivityInterface;
import com.zalmerio.zero2hero.view.base.activity.LifeActivityInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void warningsWaitForAGameScreenAndShowNewestFirst() throws Exception {
        Singletons.reset();
        Router router = Router.getSharedRouter();
        List<Warning> shown = new ArrayList<>();
        // A dynamic proxy acts as a screen that is both a base and a life activity; it records
        // every showWarning argument and returns null from every call.
        Object screen = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BaseActivityInterface.class, LifeActivityInterface.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showWarning")) shown.add((Warning) args[0]);
                    return null;
                });
        Warning money = new Warning(new Message(), WarningType.WarningTypeMoney);
        Warning health = new Warning(new Message(), WarningType.WarningTypeHealth);

        router.addWarning(money);
        router.addWarning(health);
        // No current activity is set yet, so adding warnings shows nothing.
        assertTrue(shown.isEmpty());

        router.setCurrentActivity((BaseActivityInterface) screen);
        // Three calls for two warnings: the exact two-item list shows that each warning is shown
        // once, in the reverse of the order it was added.
        for (int i = 0; i < 3; i++) router.showWarnings();

        assertEquals(Arrays.asList(health, money), shown);
    }
}
