// Stand-in for the app's backend server: over-fantasy endpoints.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static standin.BackendServer.obj;
import static standin.ClassicEndpoints.myEntries;
import static standin.ClassicEndpoints.num;

class OverEndpoints {
    final Store st;

    OverEndpoints(Store st) {
        this.st = st;
        Random r = new Random(11);
        List<Store.User> bots = new ArrayList<>();
        for (Store.User u : st.users.values()) if (u.bot) bots.add(u);
        for (Store.Contest c : new ArrayList<>(st.contests.values())) {
            if (c.overId == null) continue;
            for (int i = 0; i < c.t.filled && i < bots.size(); i++) seedEntry(c, bots.get(i), r);
            if (!st.over(c.overId).balls.isEmpty()) seedEntry(c, st.seed.demo, r);
        }
    }

    private void seedEntry(Store.Contest c, Store.User u, Random r) {
        for (Store.Team base : st.teams.values()) {
            if (!base.userId.equals(u.id) || !base.matchkey.equals(c.matchkey) || base.overId != null) continue;
            Store.Team t = new Store.Team();
            t.id = st.nextId("T");
            t.userId = u.id;
            t.matchkey = c.matchkey;
            t.overId = c.overId;
            t.number = 1;
            t.players = new ArrayList<>(base.players);
            List<String> pick = new ArrayList<>(t.players);
            for (String k : new String[]{"onestar", "twostar", "threestar"}) t.extra.put(k, pick.remove(r.nextInt(pick.size())));
            st.teams.put(t.id, t);
            Store.Entry e = st.addEntry(c, t);
            for (Store.Question q : st.seed.overQuestions) e.extra.put(q.id, q.options.get(r.nextInt(q.options.size())));
            return;
        }
    }

    static int legal(Store.Over o) {
        int n = 0;
        for (String b : o.balls) if (!b.equals("wd") && !b.equals("nb")) n++;
        return n;
    }

    static String status(Store.Over o) {
        return o.balls.isEmpty() ? "notstarted" : legal(o) >= 6 ? "completed" : "live";
    }

    static double playerPoints(Store.Over o, String pid) {
        double p = 0;
        boolean maiden = legal(o) >= 6;
        for (int i = 0; i < o.balls.size(); i++) {
            String b = o.balls.get(i);
            if (b.matches("[0-9]+")) {
                int runs = Integer.parseInt(b);
                if (i < o.strikers.size() && o.strikers.get(i).equals(pid)) p += runs + (runs == 4 ? 1 : runs == 6 ? 2 : 0);
                if (runs > 0) maiden = false;
            }
            if (b.equals("wd") || b.equals("nb")) maiden = false;
            if (b.equals("w") && pid.equals(o.bowler)) p += 25;
        }
        return maiden && pid.equals(o.bowler) ? p + 12 : p;
    }

    static double multiplier(Store.Team t, String pid) {
        return pid.equals(t.extra.get("threestar")) ? 2.5 : pid.equals(t.extra.get("twostar")) ? 2 : pid.equals(t.extra.get("onestar")) ? 1.5 : 1;
    }

    static String correct(Store.Over o, String qid) {
        return o == null ? "" : o.answers.getOrDefault(qid, "");
    }

    static double answerPoints(Store.Over o, Store.Entry e, Store.Question q) {
        String c = correct(o, q.id);
        return !c.isEmpty() && c.equals(e.extra.get(q.id)) ? q.points : 0;
    }

    static double points(Store st, Store.Entry e) {
        Store.Team t = st.teams.get(e.teamId);
        Store.Over o = st.over(st.contests.get(e.contestId).overId);
        double sum = 0;
        for (String id : t.players) sum += playerPoints(o, id) * multiplier(t, id);
        for (Store.Question q : st.seed.overQuestions) sum += answerPoints(o, e, q);
        return sum;
    }

    boolean joined(Store.User u, Store.Over o) {
        for (Store.Entry e : st.entries.values())
            if (e.userId.equals(u.id) && o.id.equals(st.contests.get(e.contestId).overId)) return true;
        return false;
    }

    List<Object> overRows(Store.Match m, Store.User u, boolean joinedOnly) {
        List<Object> qs = new ArrayList<>();
        for (Store.Question q : st.seed.overQuestions) {
            List<Object> opts = new ArrayList<>();
            for (String v : q.options) opts.add(obj("value", v));
            qs.add(obj("_id", q.id, "question", q.question, "options", opts));
        }
        List<Object> l = new ArrayList<>();
        for (Store.Over o : m.overs) {
            boolean mine = joined(u, o);
            if (joinedOnly && !mine) continue;
            l.add(obj("overId", o.id, "overNo", o.no, "teamName", o.team.equals("team1") ? m.team1 : m.team2,
                    "over_start_status", status(o), "is_joined_over", mine, "score", ClassicEndpoints.ballRows(o.balls), "questions", qs));
        }
        return l;
    }

    static void register(BackendServer s) {
        Store st = s.store;
        OverEndpoints x = new OverEndpoints(st);

        s.get("overfantasy/getMatchList", true, r -> {
            List<Store.Match> ms = ClassicEndpoints.byStart(st, "upcoming");
            List<Object> l = new ArrayList<>();
            for (Store.Match m : ms) {
                boolean open = false;
                for (Store.Over o : m.overs) open |= o.balls.isEmpty();
                if (!open) continue;
                Map<String, Object> row = ClassicEndpoints.matchRow(st, m);
                row.put("status", m.status);
                l.add(row);
            }
            return obj("success", true, "data", obj("upcomingMatches", l));
        });

        s.get("overfantasy/getMatchOverList/{matchkey}", true, r -> {
            Store.Match m = st.matches.get(r.param("matchkey"));
            if (m == null) return BackendServer.status(404, obj("success", false, "message", "No such match"));
            return obj("success", true, "data", x.overRows(m, r.user, false));
        });

        s.get("overfantasy/getJoinedMatchOvers/{matchkey}", true, r -> {
            Store.Match m = st.matches.get(r.param("matchkey"));
            if (m == null) return BackendServer.status(404, obj("success", false, "message", "No such match"));
            return obj("success", true, "data", x.overRows(m, r.user, true));
        });

        s.get("overfantasy/getAllOverContest", true, r -> {
            String mk = r.param("matchkey", ""), ov = r.param("overId");
            List<Object> l = new ArrayList<>();
            String cat = null;
            for (Store.Contest c : st.contests.values()) {
                if (c.overId == null || !c.matchkey.equals(mk) || (ov != null && !c.overId.equals(ov))) continue;
                if (st.contestEntries(c.id).size() >= c.t.maximum_user && myEntries(st, r.user, c).isEmpty()) continue;
                if (!c.t.catname.equals(cat)) l.add(obj("type", "category", "catname", cat = c.t.catname));
                l.add(ClassicEndpoints.contestRow(st, r.user, c));
            }
            return obj("success", true, "data", l);
        });

        s.get("overfantasy/myoverjoinedcontests", true, r -> ClassicEndpoints.joinedContests(st, r, true));

        s.get("overfantasy/getallplayers/{matchkey}", true, r -> {
            Store.Match m = st.matches.get(r.param("matchkey"));
            if (m == null) return BackendServer.status(404, obj("success", false, "message", "No such match"));
            int total = 0;
            Map<String, Integer> picked = new HashMap<>();
            for (Store.Team t : st.teams.values()) {
                if (!t.matchkey.equals(m.id) || t.overId == null) continue;
                total++;
                for (String id : t.players) picked.merge(id, 1, Integer::sum);
            }
            List<Object> l = new ArrayList<>();
            for (Store.Player p : st.matchPlayers(m)) {
                double sel = total == 0 ? 0 : ClassicEndpoints.pct(picked.getOrDefault(p.id, 0), total);
                l.add(obj("playerid", p.id, "p_id", p.id, "name", p.name, "role", p.role, "team", st.sideOf(m, p.id),
                        "team_short_name", ClassicEndpoints.squadOf(st, m, p.id), "image", ClassicEndpoints.playerImage(st, p),
                        "credit", p.credit, "points", m.status.equals("upcoming") ? p.points : st.fantasyPoints(m, p.id),
                        "playingstatus", ClassicEndpoints.playing(m), "player_selection_percentage", sel, "totalSelected", num(sel)));
            }
            return obj("success", true, "data", l, "sport_category", ClassicEndpoints.sport(st));
        });

        s.get("overfantasy/getUsableBalance", true, r -> {
            Store.Contest c = st.contests.get(r.param("matchchallengeid", ""));
            if (c == null || c.overId == null) return BackendServer.status(404, obj("success", false, "message", "No such contest"));
            Store.User u = r.user;
            double bonus = Math.min(u.bonus, st.bonusUsable(c));
            return obj("success", true, "data", obj("entryfee", num(c.t.entryfee), "bonus", num(bonus),
                    "usablebalance", num(u.deposit + u.winning + bonus), "totalbalance", num(u.total())));
        });

        s.post("overfantasy/createTeam", true, r -> {
            Store.Match m = st.matches.get(r.param("matchkey", ""));
            if (m == null) return obj("success", false, "message", "No such match");
            if (m.status.equals("completed")) return obj("success", false, "message", "The match is over");
            List<String> ids = new ArrayList<>(new LinkedHashSet<>(Arrays.asList(r.param("players", "").split(","))));
            String one = r.param("onestar", ""), two = r.param("twostar", ""), three = r.param("threestar", "");
            if (!ids.containsAll(Arrays.asList(one, two, three)) || new HashSet<>(Arrays.asList(one, two, three)).size() < 3)
                return obj("success", false, "message", "Please choose your 1, 2 and 3 star players");
            String bad = ClassicEndpoints.validateTeam(st, m, ids, one, two);
            if (bad != null) return obj("success", false, "message", bad);
            Store.Team team = null;
            for (Store.Team t : st.teams.values())
                if (t.userId.equals(r.user.id) && t.matchkey.equals(m.id) && "".equals(t.overId)) team = t;
            if (team == null) {
                team = new Store.Team();
                team.id = st.nextId("T");
                team.userId = r.user.id;
                team.matchkey = m.id;
                team.overId = "";
                team.number = 1;
                st.teams.put(team.id, team);
            }
            team.players = ids;
            team.extra.put("onestar", one);
            team.extra.put("twostar", two);
            team.extra.put("threestar", three);
            return obj("success", true, "message", "Team saved", "data", obj("teamid", team.id));
        });

        s.post("overfantasy/joinContest", true, r -> {
            Store.Contest c = st.contests.get(r.param("matchchallengeid", ""));
            if (c == null || c.overId == null) return obj("success", false, "message", "No such contest");
            String ov = r.param("overId");
            if (ov != null && !ov.equals(c.overId)) return obj("success", false, "message", "This contest is not for this over");
            Store.Over o = st.over(c.overId);
            if (!o.balls.isEmpty()) return obj("success", false, "message", "This over has already started");
            Store.Team t = st.teams.get(r.param("jointeamid", "").trim());
            if (t == null || !t.userId.equals(r.user.id) || !t.matchkey.equals(c.matchkey) || t.overId == null
                    || !(t.overId.isEmpty() || t.overId.equals(c.overId)))
                return obj("success", false, "message", "Invalid team");
            List<Store.Entry> mine = myEntries(st, r.user, c);
            for (Store.Entry e : mine)
                if (e.teamId.equals(t.id)) return obj("success", true, "message", "You have already joined this contest with this team");
            int limit = c.t.multi_entry == 0 ? 1 : c.t.team_limit;
            if (mine.size() >= limit)
                return obj("success", false, "message", "You can join this contest with at most " + limit + (limit == 1 ? " team" : " teams"));
            if (st.contestEntries(c.id).size() >= c.t.maximum_user) return obj("success", false, "message", "This contest is full");
            if (!st.charge(r.user, c, 1)) return obj("success", false, "message", "Insufficient balance");
            Store.Entry e = st.addEntry(c, t);
            if (r.json != null && r.json.has("answers") && r.json.get("answers").isJsonArray())
                for (JsonElement el : r.json.getAsJsonArray("answers")) {
                    JsonObject a = el.getAsJsonObject();
                    JsonElement ans = a.get("answer");
                    if (a.has("id") && st.question(a.get("id").getAsString()) != null)
                        e.extra.put(a.get("id").getAsString(), ans == null || ans.isJsonNull() ? "" : ans.getAsString());
                }
            if (t.overId.isEmpty()) {
                t.overId = c.overId;
                t.number = 0;
                for (Store.Team o2 : st.teams.values()) if (o2.userId.equals(r.user.id) && c.overId.equals(o2.overId)) t.number++;
            }
            Store.Match m = st.matches.get(c.matchkey);
            st.addNotice(r.user, "You joined " + c.t.catname + " for over " + o.no + " of " + m.team1 + " vs " + m.team2);
            return obj("success", true, "message", "Contest joined successfully");
        });

        s.get("overfantasy/viewteam", true, r -> {
            Store.Team t = st.teams.get(r.param("jointeamid", ""));
            if (t == null || t.overId == null || !t.matchkey.equals(r.param("matchkey", "")))
                return obj("success", false, "message", "No such team");
            Store.Match m = st.matches.get(t.matchkey);
            Store.Over o = t.overId.isEmpty() ? null : st.over(t.overId);
            if (!t.userId.equals(r.user.id) && (o == null || o.balls.isEmpty()))
                return obj("success", false, "message", "Other teams can be seen once the over starts");
            Store.Entry e = null;
            for (Store.Entry en : st.entries.values()) if (e == null && en.teamId.equals(t.id)) e = en;
            List<Object> ps = new ArrayList<>();
            for (String id : t.players) {
                Store.Player p = st.players.get(id);
                ps.add(obj("id", p.id, "name", p.name, "role", p.role, "team", st.sideOf(m, id), "credit", p.credit,
                        "points", o == null ? 0 : playerPoints(o, id), "playingstatus", ClassicEndpoints.playing(m),
                        "image", ClassicEndpoints.playerImage(st, p), "onestar", id.equals(t.extra.get("onestar")) ? 1 : 0,
                        "twostar", id.equals(t.extra.get("twostar")) ? 1 : 0, "threestar", id.equals(t.extra.get("threestar")) ? 1 : 0));
            }
            List<Object> qs = new ArrayList<>();
            for (Store.Question q : st.seed.overQuestions) {
                String given = e == null ? "" : e.extra.getOrDefault(q.id, "");
                qs.add(obj("_id", q.id, "question", q.question, "given_answer", given, "correct_answer", correct(o, q.id),
                        "actual_point", e == null ? 0 : answerPoints(o, e, q)));
            }
            return obj("success", true, "teamnumber", t.number, "points", e == null ? 0 : points(st, e), "data", ps,
                    "sport_category", ClassicEndpoints.sport(st), "questions", qs);
        });

        s.get("overfantasy/myleaderboard", true, r -> ClassicEndpoints.myLeaderboard(st, r));
        s.get("overfantasy/liverankleaderboard", true, r -> ClassicEndpoints.liveRanks(st, r, true));
        s.get("overfantasy/getlivescores", true, r -> ClassicEndpoints.liveScores(st, r, true));
        s.get("overfantasy/newjoinedmatches", true, r -> ClassicEndpoints.joinedMatches(st, r.user, "upcoming", true));
        s.get("overfantasy/livematches", true, r -> ClassicEndpoints.joinedMatches(st, r.user, "live", true));
        s.get("overfantasy/allCompletedMatches", true, r -> ClassicEndpoints.joinedMatches(st, r.user, "completed", true));
    }
}
