// Stand-in for the app's backend server: what it holds in memory (users, sessions, OTPs, teams, joins, transactions) and its seed data.
package standin;

import com.google.gson.JsonArray;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public class Store {
    public static final String TIME = "yyyy-MM-dd HH:mm:ss";
    public static final double JOIN_BONUS = 50;

    public static class User {
        public String id, mobile, team = "", username = "", email = "", dob = "", state = "", pincode = "", image = "",
                refercode, referredBy = "";
        public double deposit, winning, bonus;
        public boolean teamEdited, bot, active = true;
        public int panVerified = -1, bankVerified = -1;

        public double total() {
            return deposit + winning + bonus;
        }
    }

    public static class Otp {
        public String otp, tempUser, referCode;
    }

    public static class Position {
        public int id, min, max;
        public String name, full_name, code;
    }

    public static class Sport {
        public String category;
        public int max_players, max_credits, min_players_per_team;
        public List<Position> positions;
    }

    public static class Player {
        public String id, name, role, image = "", dob, battingstyle, bowlingstyle;
        public double credit, points;
    }

    public static class Squad {
        public String code, name, nationality;
        public List<Player> players;
    }

    public static class Batting {
        public String player, how_out;
        public int runs, balls, fours, sixes;
    }

    public static class Bowling {
        public String player, overs;
        public int maidens, runs, wickets;
    }

    public static class Innings {
        public String team;
        public List<Batting> batsmen;
        public List<Bowling> bowlers;
        public Map<String, Integer> extras;
    }

    public static class Over {
        public String id, team, bowler = "";
        public int no;
        public List<String> balls, strikers = new ArrayList<>();
        public Map<String, String> answers = new HashMap<>();
    }

    public static class Question {
        public String id, question;
        public List<String> options;
        public double points;
    }

    public static class Match {
        public String id, series, seriesname, team1, team2, status, mega = "0", format = "T20";
        public int startsInMinutes, playing11_status;
        public boolean reviewed;
        public List<Innings> innings = new ArrayList<>();
        public List<Over> overs = new ArrayList<>();
        public transient long start;
    }

    public static class PriceCard {
        public int min_position, max_position;
        public double price;
    }

    public static class ContestTemplate {
        public String id, catname, contest_type = "Amount";
        public int maximum_user, multi_entry, team_limit = 1, is_bonus, confirmed, filled;
        public double entryfee, win_amount, bonus_percentage, discounted_price;
        public List<PriceCard> pricecards;
    }

    public static class Contest {
        public String id, matchkey, overId, refercode;
        public ContestTemplate t;
    }

    public static class Team {
        public String id, userId, matchkey, captain, vicecaptain, overId;
        public int number;
        public List<String> players = new ArrayList<>();
        public Map<String, String> extra = new HashMap<>();
    }

    public static class Entry {
        public String id, contestId, userId, teamId;
        public Map<String, String> extra = new HashMap<>();
    }

    public static class Txn {
        public String id, userId, kind, title, dateTime;
        public double amount;
        public int paymentStatus;
    }

    public static class Notice {
        public String userId, title, createdAt;
    }

    public static class Seed {
        public Sport sport;
        public List<Squad> squads;
        public List<Match> matches;
        public List<ContestTemplate> contests, overContests;
        public List<Question> overQuestions;
        public User demo;
        public List<String> bots, banners, notifications;
        public int appVersion;
        public String updatePoints;
        public JsonArray faq, offers, paymentDetails;
    }

    public final BackendServer server;
    public final Random random = new SecureRandom();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, Otp> otps = new HashMap<>();
    public final Map<String, Player> players = new HashMap<>();
    public final Map<String, Squad> squads = new LinkedHashMap<>();
    public final Map<String, Match> matches = new LinkedHashMap<>();
    public final Map<String, Contest> contests = new LinkedHashMap<>();
    public final Map<String, Team> teams = new LinkedHashMap<>();
    public final Map<String, Entry> entries = new LinkedHashMap<>();
    public final List<Txn> txns = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final Seed seed;
    private int seq = 100;

    Store(BackendServer server) {
        this.server = server;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)) {
            seed = BackendServer.GSON.fromJson(in, Seed.class);
        } catch (Exception e) {
            throw new RuntimeException("seed.json", e);
        }
        long now = System.currentTimeMillis();
        for (Squad s : seed.squads) {
            squads.put(s.code, s);
            for (Player p : s.players) players.put(p.id, p);
        }
        for (Match m : seed.matches) {
            m.start = now + m.startsInMinutes * 60_000L;
            matches.put(m.id, m);
            for (ContestTemplate t : seed.contests) addContest(m.id, null, t);
            for (Over o : m.overs)
                for (ContestTemplate t : seed.overContests) addContest(m.id, o.id, t);
        }
        for (int i = 0; i < seed.notifications.size(); i++) {
            Notice n = new Notice();
            n.title = seed.notifications.get(i);
            n.createdAt = time(now - (seed.notifications.size() - i) * 3_600_000L);
            notices.add(n);
        }
        Random r = new Random(7);
        for (String name : seed.bots) {
            User b = newUser("9" + (100000000 + r.nextInt(899999999)));
            b.team = name;
            b.bot = true;
        }
        List<User> bots = new ArrayList<>(users.values());
        User demo = seed.demo;
        demo.id = nextId("U");
        demo.refercode = "MC" + demo.id.substring(1) + "DEMO";
        if (demo.image.isEmpty()) demo.image = "files/avatar.png";
        users.put(demo.id, demo);
        for (Contest c : contests.values()) {
            if (c.overId != null) continue;
            for (int i = 0; i < c.t.filled && i < bots.size(); i++) addEntry(c, botTeam(bots.get(i), c.matchkey, r));
            if (!matches.get(c.matchkey).status.equals("upcoming")) addEntry(c, botTeam(demo, c.matchkey, r));
        }
    }

    public Entry addEntry(Contest c, Team team) {
        Entry e = new Entry();
        e.id = nextId("L");
        e.contestId = c.id;
        e.userId = team.userId;
        e.teamId = team.id;
        entries.put(e.id, e);
        return e;
    }

    private void addContest(String matchkey, String overId, ContestTemplate t) {
        Contest c = new Contest();
        c.id = (overId == null ? matchkey : overId) + "-" + t.id;
        c.matchkey = matchkey;
        c.overId = overId;
        c.t = t;
        c.refercode = Integer.toString(Math.abs(c.id.hashCode()), 36).toUpperCase();
        contests.put(c.id, c);
    }

    private Team botTeam(User b, String matchkey, Random r) {
        for (Team t : teams.values()) if (t.userId.equals(b.id) && t.matchkey.equals(matchkey)) return t;
        Match m = matches.get(matchkey);
        Team t;
        do {
            t = new Team();
            List<Player> pool = new ArrayList<>(matchPlayers(m));
            Map<String, Integer> count = new HashMap<>();
            for (Position p : seed.sport.positions)
                for (int i = 0; i < p.min; i++) pickRole(t, pool, p.code, r, count);
            while (t.players.size() < seed.sport.max_players) pickRole(t, pool, null, r, count);
            t.captain = t.players.get(r.nextInt(t.players.size()));
            do t.vicecaptain = t.players.get(r.nextInt(t.players.size())); while (t.vicecaptain.equals(t.captain));
        } while (ClassicEndpoints.validateTeam(this, m, t.players, t.captain, t.vicecaptain) != null);
        t.id = nextId("T");
        t.userId = b.id;
        t.matchkey = matchkey;
        t.number = 1;
        teams.put(t.id, t);
        return t;
    }

    private void pickRole(Team t, List<Player> pool, String role, Random r, Map<String, Integer> count) {
        for (int tries = 0; tries < 500; tries++) {
            Player p = pool.get(r.nextInt(pool.size()));
            if (role != null && !p.role.equals(role)) continue;
            Position pos = position(p.role);
            if (count.getOrDefault(p.role, 0) >= pos.max) continue;
            pool.remove(p);
            t.players.add(p.id);
            count.merge(p.role, 1, Integer::sum);
            return;
        }
    }

    public double fantasyPoints(Match m, String playerId) {
        if (m.status.equals("upcoming")) return 0;
        Player p = players.get(playerId);
        double pts = m.playing11_status == 1 ? 4 : 0;
        for (Innings in : m.innings) {
            for (Batting b : in.batsmen) {
                if (b.player.equals(playerId)) pts += b.runs + b.fours + 2 * b.sixes;
                String h = b.how_out;
                int by = h.indexOf(" b ");
                if ((h.startsWith("c ") || h.startsWith("st ")) && by > 0 && h.substring(h.indexOf(' ') + 1, by).equals(p.name))
                    pts += h.startsWith("c ") ? 8 : 12;
            }
            for (Bowling b : in.bowlers) if (b.player.equals(playerId)) pts += 25 * b.wickets + 12 * b.maidens;
        }
        return pts;
    }

    public double teamPoints(Team t) {
        Match m = matches.get(t.matchkey);
        double sum = 0;
        for (String id : t.players)
            sum += fantasyPoints(m, id) * (id.equals(t.captain) ? 2 : id.equals(t.vicecaptain) ? 1.5 : 1);
        return sum;
    }

    public List<Entry> contestEntries(String contestId) {
        List<Entry> l = new ArrayList<>();
        for (Entry e : entries.values()) if (e.contestId.equals(contestId)) l.add(e);
        return l;
    }

    public double points(Entry e) {
        Contest c = contests.get(e.contestId);
        return c.overId == null ? teamPoints(teams.get(e.teamId)) : OverEndpoints.points(this, e);
    }

    public int rank(Entry e, List<Entry> all) {
        double mine = points(e);
        int rank = 1;
        for (Entry o : all) if (points(o) > mine) rank++;
        return rank;
    }

    public double prize(Contest c, int rank) {
        String status = c.overId == null ? matches.get(c.matchkey).status : OverEndpoints.status(over(c.overId));
        if (!status.equals("completed")) return 0;
        for (PriceCard p : c.t.pricecards) if (rank > p.min_position && rank <= p.max_position) return p.price;
        return 0;
    }

    /** The backend's step at a match's end: marks it completed and credits each entry's prize to its user's winnings. */
    public void complete(Match m) {
        m.status = "completed";
        for (Contest c : contests.values()) {
            if (!c.matchkey.equals(m.id)) continue;
            List<Entry> all = contestEntries(c.id);
            for (Entry e : all) {
                double won = prize(c, rank(e, all));
                if (won <= 0) continue;
                User u = users.get(e.userId);
                u.winning += won;
                addTxn(u, "winning", "Contest Won", won, 1);
            }
        }
    }

    public void addNotice(User u, String title) {
        Notice n = new Notice();
        n.userId = u.id;
        n.title = title;
        n.createdAt = time(System.currentTimeMillis());
        notices.add(n);
    }

    public String nextId(String prefix) {
        return prefix + (++seq);
    }

    public User newUser(String mobile) {
        User u = new User();
        u.id = nextId("U");
        u.mobile = mobile;
        u.refercode = "MC" + u.id.substring(1) + Integer.toString(100 + random.nextInt(900));
        u.image = "files/avatar.png";
        users.put(u.id, u);
        return u;
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) if (!u.bot && u.active && u.mobile.equals(mobile)) return u;
        return null;
    }

    public String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    public User userForAuth(String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.startsWith("Bearer ")) t = t.substring(7).trim();
        User u = users.get(tokens.get(t));
        return u != null && u.active ? u : null;
    }

    public String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return server.baseUrl() + path;
    }

    public String time(long millis) {
        return new SimpleDateFormat(TIME).format(new Date(millis));
    }

    public Position position(String code) {
        for (Position p : seed.sport.positions) if (p.code.equals(code)) return p;
        return null;
    }

    public Over over(String id) {
        for (Match m : matches.values()) for (Over o : m.overs) if (o.id.equals(id)) return o;
        return null;
    }

    public Question question(String id) {
        for (Question q : seed.overQuestions) if (q.id.equals(id)) return q;
        return null;
    }

    public String sideOf(Match m, String playerId) {
        for (Player p : squads.get(m.team1).players) if (p.id.equals(playerId)) return "team1";
        return "team2";
    }

    public List<Player> matchPlayers(Match m) {
        List<Player> l = new ArrayList<>(squads.get(m.team1).players);
        l.addAll(squads.get(m.team2).players);
        return l;
    }

    public Txn addTxn(User u, String kind, String title, double amount, int paymentStatus) {
        Txn t = new Txn();
        t.id = nextId("X");
        t.userId = u.id;
        t.kind = kind;
        t.title = title;
        t.amount = amount;
        t.paymentStatus = paymentStatus;
        t.dateTime = time(System.currentTimeMillis());
        txns.add(t);
        return t;
    }

    public double bonusUsable(Contest c) {
        return c.t.is_bonus == 1 ? c.t.entryfee * c.t.bonus_percentage / 100.0 : 0;
    }

    public boolean charge(User u, Contest c, int count) {
        double fee = c.t.entryfee * count;
        double fromBonus = Math.min(u.bonus, bonusUsable(c) * count);
        if (u.total() - u.bonus + fromBonus < fee - 1e-9) return false;
        u.bonus -= fromBonus;
        double rest = fee - fromBonus;
        double fromDeposit = Math.min(u.deposit, rest);
        u.deposit -= fromDeposit;
        u.winning -= rest - fromDeposit;
        if (fee > 0) addTxn(u, "league", "Contest Joined", fee, 1);
        return true;
    }

    public BackendServer.Reply file(String name) throws Exception {
        byte[] b = files.get(name);
        if (b == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(new Color(name.hashCode() & 0xffffff));
            g.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            b = out.toByteArray();
        }
        return BackendServer.bytes(name.endsWith(".jpg") ? "image/jpeg" : "image/png", b);
    }

    public String saveFile(byte[] bytes, String ext) {
        String name = nextId("F") + ext;
        files.put(name, bytes);
        return "files/" + name;
    }
}
