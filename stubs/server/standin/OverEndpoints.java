// Stand-in for the app's backend server: over-fantasy endpoints.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static standin.BackendServer.obj;
import static standin.ClassicEndpoints.myEntries;
import static standin.ClassicEndpoints.num;
import static standin.ClassicEndpoints.nv;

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
            if (!over(c.overId).balls.isEmpty()) seedEntry(c, st.seed.demo, r);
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

    Store.Over over(String id) {
        for (Store.Match m : st.matches.values()) for (Store.Over o : m.overs) if (o.id.equals(id)) return o;
        return null;
    }

    static int legal(Store.Over o) {
        int n = 0;
        for (String b : o.balls) if (!b.equals("wd") && !b.equals("nb")) n++;
        return n;
    }

    static String status(Store.Over o) {
        return o.balls.isEmpty() ? "notstarted" : legal(o) >= 6 ? "completed" : "live";
    }

    double playerPoints(Store.Over o, String pid) {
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

    String correct(Store.Over o, String qid) {
        return o == null ? "" : o.answers.getOrDefault(qid, "");
    }

    double answerPoints(Store.Over o, Store.Entry e, Store.Question q) {
        String c = correct(o, q.id);
        return !c.isEmpty() && c.equals(e.extra.get(q.id)) ? q.points : 0;
    }

    double points(Store.Entry e) {
        Store.Team t = st.teams.get(e.teamId);
        Store.Over o = over(st.contests.get(e.contestId).overId);
        double sum = 0;
        for (String id : t.players) sum += playerPoints(o, id) * multiplier(t, id);
        for (Store.Question q : st.seed.overQuestions) sum += answerPoints(o, e, q);
        return sum;
    }

    int rank(Store.Entry e, List<Store.Entry> all) {
        double mine = points(e);
        int rank = 1;
        for (Store.Entry o : all) if (points(o) > mine) rank++;
        return rank;
    }

    double prize(Store.Contest c, int rank) {
        if (!status(over(c.overId)).equals("completed")) return 0;
        for (Store.PriceCard p : c.t.pricecards) if (rank > p.min_position && rank <= p.max_position) return p.price;
        return 0;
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

    Map<String, Object> row(Store.User u, Store.Contest c) {
        Map<String, Object> row = ClassicEndpoints.contestRow(st, u, c);
        row.put("matchOverContestid", c.id);
        return row;
    }

    String name(String pid) {
        Store.Player p = st.players.get(pid);
        return p == null ? "" : p.name;
    }

    Map<String, Object> joinedMatches(Store.User u, String status) {
        List<Object> l = new ArrayList<>();
        for (Store.Match m : ClassicEndpoints.byStart(st, status)) {
            Set<String> contests = new HashSet<>(), teams = new HashSet<>();
            for (Store.Entry e : st.entries.values()) {
                Store.Contest c = st.contests.get(e.contestId);
                if (e.userId.equals(u.id) && c.matchkey.equals(m.id) && c.overId != null) {
                    contests.add(c.id);
                    teams.add(e.teamId);
                }
            }
            if (contests.isEmpty()) continue;
            Store.Squad a = st.squads.get(m.team1), b = st.squads.get(m.team2);
            l.add(obj("matchkey", m.id, "series_name", m.seriesname, "series_id", m.series, "team1ShortName", a.code,
                    "team2ShortName", b.code, "team1fullname", a.name, "team2fullname", b.name, "team1logo", ClassicEndpoints.logo(st, a),
                    "team2logo", ClassicEndpoints.logo(st, b), "joinedcontest", contests.size(), "total_teams", teams.size(),
                    "start_date", st.time(m.start), "playing11_status", m.playing11_status, "status", status,
                    "final_status", status.equals("live") ? "pending" : status.equals("completed") ? (m.reviewed ? "isReviewed" : "completed") : "", "type", "overs"));
        }
        return obj("success", true, "message", l.isEmpty() ? "No matches joined" : "", "data", l);
    }

    static void register(BackendServer s) {
        Store st = s.store;
        OverEndpoints x = new OverEndpoints(st);

        s.get("overfantasy/getMatchList", true, r -> {
            List<Store.Match> ms = ClassicEndpoints.byStart(st, "live");
            ms.addAll(ClassicEndpoints.byStart(st, "upcoming"));
            List<Object> l = new ArrayList<>();
            for (Store.Match m : ms) {
                boolean open = false;
                for (Store.Over o : m.overs) open |= o.balls.isEmpty();
                if (!open) continue;
                Store.Squad a = st.squads.get(m.team1), b = st.squads.get(m.team2);
                l.add(obj("id", m.id, "name", a.code + " vs " + b.code, "format", m.format, "series", m.series,
                        "seriesname", m.seriesname, "team1name", a.code, "team2name", b.code, "teamfullname1", a.name,
                        "teamfullname2", b.name, "team1logo", ClassicEndpoints.logo(st, a), "team2logo", ClassicEndpoints.logo(st, b),
                        "mega", m.mega, "playing11_status", m.playing11_status, "time_start", st.time(m.start), "status", m.status));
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
                l.add(x.row(r.user, c));
            }
            return obj("success", true, "data", l);
        });

        s.get("overfantasy/myoverjoinedcontests", true, r -> {
            String mk = r.param("matchkey", ""), ov = r.param("overId");
            List<Object> l = new ArrayList<>();
            for (Store.Contest c : st.contests.values()) {
                if (c.overId == null || !c.matchkey.equals(mk) || (ov != null && !c.overId.equals(ov))) continue;
                List<Store.Entry> mine = myEntries(st, r.user, c);
                if (mine.isEmpty()) continue;
                Map<String, Object> row = x.row(r.user, c);
                List<Store.Entry> all = st.contestEntries(c.id);
                List<Object> teams = new ArrayList<>();
                Store.Entry best = null;
                double won = 0;
                for (Store.Entry e : mine) {
                    Store.Team t = st.teams.get(e.teamId);
                    teams.add(obj("onestar", x.name(t.extra.get("onestar")), "twostar", x.name(t.extra.get("twostar")),
                            "threestar", x.name(t.extra.get("threestar")), "teamnumber", t.number, "jointeamid", t.id));
                    if (best == null || x.rank(e, all) < x.rank(best, all)) best = e;
                    won += x.prize(c, x.rank(e, all));
                }
                row.put("userTeams", teams);
                row.put("userteamnumber", st.teams.get(best.teamId).number);
                row.put("userpoints", x.points(best));
                row.put("userrank", x.rank(best, all));
                row.put("totalwinning", won);
                l.add(row);
            }
            return obj("success", true, "data", l);
        });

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
            return obj("success", true, "data", obj("entryfee", nv(c.t.entryfee), "bonus", nv(bonus),
                    "usablebalance", nv(u.deposit + u.winning + bonus), "totalbalance", nv(u.total())));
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
            Store.Over o = x.over(c.overId);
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
            Store.Over o = t.overId.isEmpty() ? null : x.over(t.overId);
            if (!t.userId.equals(r.user.id) && (o == null || o.balls.isEmpty()))
                return obj("success", false, "message", "Other teams can be seen once the over starts");
            Store.Entry e = null;
            for (Store.Entry en : st.entries.values()) if (e == null && en.teamId.equals(t.id)) e = en;
            List<Object> ps = new ArrayList<>();
            for (String id : t.players) {
                Store.Player p = st.players.get(id);
                ps.add(obj("id", p.id, "name", p.name, "role", p.role, "team", st.sideOf(m, id), "credit", p.credit,
                        "points", o == null ? 0 : x.playerPoints(o, id), "playingstatus", ClassicEndpoints.playing(m),
                        "image", ClassicEndpoints.playerImage(st, p), "onestar", id.equals(t.extra.get("onestar")) ? 1 : 0,
                        "twostar", id.equals(t.extra.get("twostar")) ? 1 : 0, "threestar", id.equals(t.extra.get("threestar")) ? 1 : 0));
            }
            List<Object> qs = new ArrayList<>();
            for (Store.Question q : st.seed.overQuestions) {
                String given = e == null ? "" : e.extra.getOrDefault(q.id, "");
                qs.add(obj("_id", q.id, "question", q.question, "given_answer", given, "correct_answer", x.correct(o, q.id),
                        "actual_point", e == null ? 0 : x.answerPoints(o, e, q)));
            }
            return obj("success", true, "teamnumber", t.number, "points", e == null ? 0 : x.points(e), "data", ps,
                    "sport_category", ClassicEndpoints.sport(st), "questions", qs);
        });

        s.get("overfantasy/myleaderboard", true, r -> {
            List<Store.Entry> all = st.contestEntries(r.param("matchchallengeid", ""));
            all.sort(Comparator.comparing(e -> e.userId.equals(r.user.id) ? 0 : 1));
            List<Object> l = new ArrayList<>();
            for (Store.Entry e : ClassicEndpoints.page(all, r)) {
                Store.User u = st.users.get(e.userId);
                Store.Team t = st.teams.get(e.teamId);
                l.add(obj("image", st.url(u.image), "team", u.team, "teamnumber", t.number, "jointeamid", t.id, "joinleaugeid", e.id));
            }
            return obj("success", true, "total_joined_teams", all.size(), "data", l);
        });

        s.get("overfantasy/liverankleaderboard", true, r -> {
            Store.Contest c = st.contests.get(r.param("matchchallengeid", ""));
            if (c == null || c.overId == null) return obj("status", false, "message", "No such contest");
            List<Store.Entry> all = st.contestEntries(c.id);
            Map<String, Integer> ranks = new HashMap<>();
            for (Store.Entry e : all) ranks.put(e.id, x.rank(e, all));
            all.sort(Comparator.comparing((Store.Entry e) -> e.userId.equals(r.user.id) ? 0 : 1).thenComparing(e -> ranks.get(e.id)));
            List<Object> l = new ArrayList<>();
            for (Store.Entry e : ClassicEndpoints.page(all, r)) {
                Store.User u = st.users.get(e.userId);
                Store.Team t = st.teams.get(e.teamId);
                double prize = x.prize(c, ranks.get(e.id));
                l.add(obj("image", st.url(u.image), "teamname", u.team, "teamnumber", t.number, "points", num(x.points(e)),
                        "getcurrentrank", String.valueOf(ranks.get(e.id)), "winingamount", prize > 0 ? num(prize) : "",
                        "jointeamid", t.id, "joinleaugeid", e.id, "userid", u.id));
            }
            return obj("status", true, "total_joined_teams", all.size(), "data", obj("jointeams", l));
        });

        s.get("overfantasy/getlivescores", true, r -> {
            Store.Match m = st.matches.get(r.param("matchkey", ""));
            if (m == null) return BackendServer.status(404, obj("success", false, "message", "No such match"));
            Map<String, Object> d = obj();
            for (String side : new String[]{"team1", "team2"}) {
                String k = side.equals("team1") ? "Team1" : "Team2";
                for (int i = 1; i <= 2; i++) {
                    d.put(k + "_Totalruns" + i, "0");
                    d.put(k + "_Totalwickets" + i, "0");
                    d.put(k + "_Totalovers" + i, "0");
                }
                int n = 0;
                for (Store.Innings in : m.innings) {
                    if (!in.team.equals(side)) continue;
                    n++;
                    d.put(k + "_Totalruns" + n, String.valueOf(ClassicEndpoints.runs(in)));
                    d.put(k + "_Totalwickets" + n, String.valueOf(ClassicEndpoints.wickets(in)));
                    d.put(k + "_Totalovers" + n, ClassicEndpoints.overs(in));
                }
            }
            double won = 0;
            for (Store.Contest c : st.contests.values()) {
                if (!c.matchkey.equals(m.id) || c.overId == null) continue;
                List<Store.Entry> all = st.contestEntries(c.id);
                for (Store.Entry e : myEntries(st, r.user, c)) won += x.prize(c, x.rank(e, all));
            }
            d.put("Winning_Status", ClassicEndpoints.result(st, m));
            d.put("Win_amount", num(won));
            if (!m.innings.isEmpty()) d.put("overinformation", ClassicEndpoints.overInfo(st, m));
            return obj("success", true, "data", d);
        });

        s.get("overfantasy/newjoinedmatches", true, r -> x.joinedMatches(r.user, "upcoming"));
        s.get("overfantasy/livematches", true, r -> x.joinedMatches(r.user, "live"));
        s.get("overfantasy/allCompletedMatches", true, r -> x.joinedMatches(r.user, "completed"));
    }
}
