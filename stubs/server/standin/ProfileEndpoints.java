// Stand-in for the app's backend server: referrals, winners, app update, account deactivation, support tickets and FAQ.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.BackendServer.obj;
import static standin.ClassicEndpoints.num;

class ProfileEndpoints {
    static class Ticket {
        String id, subject, message, status = "pending";
        transient String userId;
        Object reply;
    }

    static void register(BackendServer s) {
        Store st = s.store;
        Map<String, Ticket> tickets = new LinkedHashMap<>();
        st.files.put("app.apk", new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});

        s.post("getReferDetails", true, r -> {
            List<Object> l = new ArrayList<>();
            for (Store.User u : referred(st, List.of(r.user.id)))
                l.add(obj("image", st.url(u.image), "team", u.team.isEmpty() ? "Player " + u.id : u.team,
                        "amount", num(Store.JOIN_BONUS), "message", "Joined with your invite code"));
            return obj("success", true, "message", "Friends joined with your code: " + l.size(), "data", l);
        });

        s.get("userAllReferList", true, r -> {
            List<Object> levels = new ArrayList<>();
            List<String> ids = List.of(r.user.id);
            for (int level = 1; level <= 15; level++) {
                List<Store.User> members = referred(st, ids);
                if (members.isEmpty()) break;
                double income = level == 1 ? Store.JOIN_BONUS : 0;
                List<Object> rows = new ArrayList<>();
                List<String> next = new ArrayList<>();
                for (Store.User u : members) {
                    rows.add(obj("team", u.team.isEmpty() ? "Player " + u.id : u.team, "income", num(income)));
                    next.add(u.id);
                }
                levels.add(obj("totalAmount", num(income * members.size()), "levelData", rows));
                ids = next;
            }
            return obj("success", true, "data", List.of(obj("children", levels)));
        });

        s.get("megawinners", true, r -> {
            boolean mine = r.intParam("user", 0) == 1;
            List<Object> l = new ArrayList<>();
            for (Store.Match m : ClassicEndpoints.byStart(st, "completed")) {
                Store.Contest mega = null;
                for (Store.Contest c : st.contests.values())
                    if (c.matchkey.equals(m.id) && c.overId == null && (mega == null || c.t.win_amount > mega.t.win_amount)) mega = c;
                if (mega == null) continue;
                List<Store.Entry> all = st.contestEntries(mega.id);
                List<Object[]> ranked = new ArrayList<>();
                for (Store.Entry e : all) {
                    int rank = st.rank(e, all);
                    if (mine ? e.userId.equals(r.user.id) : st.prize(mega, rank) > 0) ranked.add(new Object[]{e, rank});
                }
                if (ranked.isEmpty()) continue;
                ranked.sort(Comparator.comparingInt(a -> (Integer) a[1]));
                List<Object> info = new ArrayList<>();
                for (Object[] a : ranked.subList(0, Math.min(10, ranked.size()))) {
                    Store.User u = st.users.get(((Store.Entry) a[0]).userId);
                    info.add(obj("user", obj("image", st.url(u.image), "team", u.team), "rank", a[1],
                            "amount", num(st.prize(mega, (Integer) a[1]))));
                }
                Store.Squad a = st.squads.get(m.team1), b = st.squads.get(m.team2);
                l.add(obj("matchkey", m.id, "seriesname", m.seriesname, "start_date", st.time(m.start),
                        "short_name_team1", a.code, "short_name_team2", b.code, "team1name", a.name, "team2name", b.name,
                        "prizepool", num(mega.t.win_amount), "image_team1", ClassicEndpoints.logo(st, a),
                        "image_team2", ClassicEndpoints.logo(st, b), "userinfo", info));
            }
            return obj("success", true, "data", l);
        });

        s.get("updateCheck", false, r -> obj("success", true, "version", st.seed.appVersion, "apkurl", st.url("files/app.apk"),
                "updationpoints", st.seed.updatePoints));

        s.get("deactivateAccount", true, r -> {
            r.user.active = false;
            return obj("success", true, "message", "Your account has been deactivated");
        });

        s.post("raiseTicket", true, r -> {
            String subject = r.param("subject", "").trim(), message = r.param("message", "").trim();
            if (subject.isEmpty() || message.isEmpty())
                return obj("success", false, "message", "Please enter subject and message");
            Ticket t = new Ticket();
            t.id = st.nextId("TK");
            t.userId = r.user.id;
            t.subject = subject;
            t.message = message;
            tickets.put(t.id, t);
            return obj("success", true, "message", "Your ticket " + t.id + " has been raised. We will get back to you soon.");
        });

        s.get("viewalltickets", true, r -> {
            List<Object> l = new ArrayList<>();
            for (Ticket t : tickets.values()) if (t.userId.equals(r.user.id)) l.add(0, t);
            return obj("success", true, "data", l);
        });

        s.get("viewticket", true, r -> {
            Ticket t = tickets.get(r.param("id", ""));
            if (t == null || !t.userId.equals(r.user.id)) return obj("success", false, "message", "Ticket not found");
            return obj("success", true, "message", "Ticket details", "data", t);
        });

        s.get("faq_question", false, r -> obj("success", true, "data", st.seed.faq));
    }

    static List<Store.User> referred(Store st, List<String> by) {
        List<Store.User> l = new ArrayList<>();
        for (Store.User u : st.users.values()) if (!u.bot && by.contains(u.referredBy)) l.add(u);
        return l;
    }
}
