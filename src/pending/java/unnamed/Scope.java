package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.SparseArray;
import android.view.View;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.PomodoroActivity;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.FlipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

// The four fields hold different objects depending on which constructor created the instance.
public class Scope implements Callback {
    public Object values; public Object parent; public Object store; public Object constants;

    public Scope(Scope parent, Evaluator store) {
        this.values = new HashMap<String, Value>();
        this.constants = new HashMap<String, Value>();
        this.parent = parent;
        this.store = store;
    }
    
    public static Scope instance;
    
    public static synchronized Scope getInstance(Context context, TaskExecutor taskExecutor) {
        final Scope scope = instance;
        if (scope != null) {
            return instance;
        }
        instance = new Scope(context, taskExecutor);
        return instance;
    }
    
    public void ensureNode(Object node) {KeyArrayMap graph = (KeyArrayMap)store;
        if (graph.indexOfKey(node) >= 0) {
            return;
        }
        graph.put(node, null);
    }
    
    // Depth-first visit that appends each node after all of its dependencies.
    public void visitNode(Object node, ArrayList orderedNodes, HashSet visitingNodes) {
        if (orderedNodes.contains(node)) {
            return;
        }
        
        if (visitingNodes.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        
        visitingNodes.add(node);
        ArrayList neighbors = (ArrayList) ((KeyArrayMap) store).getOrDefault(node, null);
        
        if (neighbors != null) {
            for (int i = 0, size = neighbors.size(); i < size; i++) {
                Object neighbor = neighbors.get(i);
                visitNode(neighbor, orderedNodes, visitingNodes);
            }
        }
        
        visitingNodes.remove(node);
        orderedNodes.add(node);
    }

    public ArrayList obtainList() {
        ArrayList list = (ArrayList) ((ObjectPool) this.parent).acquire();
        return list == null ? new ArrayList<>() : list;
    }

    public void recycleList(ArrayList list) {
        list.clear();
        ((ObjectPool) this.parent).release(list);
    }
    
    public Scope(TabsService input, TabsCallback output, ComponentName caller) {
        this.parent = new Object();
        this.store = input;
        this.values = output;
        this.constants = caller;
    }
    
    public Scope(Throwable ex, StackTraceTrimmer th) {
        parent = ex.getLocalizedMessage();
        store = ex.getClass().getName();
        values = th.trim(ex.getStackTrace());
        
        Throwable thCause = ex.getCause();
        
        constants = thCause != null? new Scope(thCause, th) : null;
    }

    public Scope(TomatoFragment fragment, LongRef focusDuration, LongRef breakDuration, View view) {
        this.parent = fragment;
        this.store = focusDuration;
        this.values = breakDuration;
        this.constants = view;
    }

    public Scope(Context context, TaskExecutor taskExecutor) {
        Context applicationContext = context.getApplicationContext();
        this.parent = new ChargingTracker(applicationContext, taskExecutor);
        this.store = new BatteryLevelTracker(applicationContext, taskExecutor);
        this.values = new NetworkTracker(applicationContext, taskExecutor);
        this.constants = new StorageTracker(applicationContext, taskExecutor);
    }
    
    public Scope child() {
        return new Scope(this, (Evaluator)this.store);
    }
    
    public Value evaluate(Value expression) {
        return ((Evaluator)this.store).evaluate(this, expression);
    }

    public Scope(int kind) {
        if (kind != 3) {
            if (kind != 4) {
                this.parent = new ObjectPool<>(256, 0);
                this.store = new ObjectPool<>(256, 0);
                this.values = new ObjectPool<>(256, 0);
                this.constants = new Variable[32];
                return;
            }
            this.parent = new IndexedArrayMap<>();
            this.store = new SparseArray<>();
            this.values = new LongKeyArray<>();
            this.constants = new IndexedArrayMap<>();
            return;
        }
        this.parent = new ObjectPool<>(10, 1);
        this.store = new KeyArrayMap<>();
        this.values = new ArrayList<>();
        this.constants = new HashSet<>();
    }
    
    @Override
    public void onTick(Object tick) {
        TimeStamp timeStampData = (TimeStamp) tick;
        
        TomatoFragment fragment = (TomatoFragment) this.parent;
        LongRef $focusDuration = (LongRef) this.store;
        LongRef $breakDuration = (LongRef) this.values;
        View view = (View) this.constants;
        
        Checks.checkNotNull(fragment, "");
        Checks.checkNotNull($focusDuration, "$focusDuration");
        Checks.checkNotNull($breakDuration, "$breakDuration");
        Checks.checkNotNull(view, "");
        
        long limitInSeconds = fragment.focusMode ? $focusDuration.element : $breakDuration.element;
        long endTimeMillis = timeStampData.startTime;
        if (endTimeMillis <= 0L) {
            endTimeMillis = System.currentTimeMillis() + limitInSeconds;
        }
        long remainingSeconds = limitInSeconds - ((System.currentTimeMillis() - endTimeMillis) / 1000L);
        if (remainingSeconds <= limitInSeconds) limitInSeconds = remainingSeconds;
        
        int timerStatus = (limitInSeconds > 0 ? 1 : (limitInSeconds == 0 ? 0 : -1));
        switch (timerStatus) {
        
        case 0 : {
            ((FlipView) view.findViewById(R.id.tomato_minute)).flipToText("00");
            ((FlipView) view.findViewById(R.id.tomato_second)).flipToText("00");
            
            if (fragment.focusMode) {
                MediaPlayer focusSound = fragment.focusSound;
                if (focusSound != null) {
                    focusSound.start();
                }
            } else {
                MediaPlayer breakSound = fragment.breakSound;
                if (breakSound != null) {
                    breakSound.start();
                }
                view.clearAnimation();
            }
            
            try {
                if (!Checks.areEqual(fragment.getMainViewModel().vibrationEnabled.getValue(), Boolean.FALSE)) {
                    Context context = fragment.getContext();
                    Object systemService = context == null ? null : context.getSystemService("vibrator");
                    final Vibrator vibrator = systemService instanceof Vibrator ? (Vibrator) systemService : null;
                    
                    if (vibrator != null) {
                      final long[] pattern = {};
                      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
                      } else {
                        vibrator.vibrate(pattern, -1);
                      }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        
        case 1 : {
            String minutes = String.format("", new Object[]{Long.valueOf(limitInSeconds / 60L)});
            Checks.checkNotNull(minutes, "java.lang.String.format(format, *args)");
            ((FlipView) view.findViewById(R.id.tomato_minute)).flipToText(minutes);
            
            String seconds = String.format("", new Object[]{Long.valueOf(limitInSeconds % 60L)});
            Checks.checkNotNull(seconds, "java.lang.String.format(format, *args)");
            ((FlipView) view.findViewById(R.id.tomato_second)).flipToText(seconds);
            
            HostActivity host = fragment.getActivity();
            PomodoroActivity activity = host instanceof PomodoroActivity ? (PomodoroActivity) host : null;
            if (activity != null) {
                activity.updateTimer();
            }
            return;
        }
        
        default :
            // Time ran out: switch between focus and break.
            fragment.focusMode ^= true;
            fragment.getTomatoViewModel().timerState.setValue(0);
        }
    }
    
    public Value evaluateBlock(com.google.android.gms.internal.measurement.a expressions) {
        Value result = Value.UNDEFINED;
        
        Iterator it = expressions.o();
        
        while (it.hasNext()) {
            final int index = (Integer) it.next();
            result = ((Evaluator)this.store).evaluate(this, expressions.m(index));
            if (result instanceof ControlValue) {
                break;
            }
        }
        return result;
    }
    
    public Value resolve(String name) {
        if (((Map)this.values).containsKey(name)) {
            return (Value)((Map)this.values).get(name);
        }
        
        Scope parent = (Scope) this.parent;
        if (parent != null) {
            return parent.resolve(name);
        }
        
        throw new IllegalArgumentException(
            String.format("%s is not defined"
            , new Object[] {name}));                
    }
    
    public void define(String something, Value vars){
        if (((Map)constants).containsKey(something)) {
            return;
        }
        if (vars == null) {
            ((Map)values).remove(something);
        } else {
            ((Map)values).put(something, vars);
        }
    }
    
    public void assign(String reference, Value value) {
        if (!((Map)values).containsKey(reference)) {
            Scope parentScope = (Scope) parent;
            if (parentScope != null && parentScope.isDefined(reference)) {
                ((Scope)parent).assign(reference, value);
                return;
            }
        }
        if (((Map)constants).containsKey(reference)) {
            return;
        }
        if (value == null) {
            ((Map)values).remove(reference);
        } else {
            ((Map)values).put(reference, value);
        }
    }
    
    public boolean isDefined(String key) {
        if (((Map)values).containsKey(key)) return true;
        Scope parentScope = (Scope) parent;
        if (parentScope != null) {
            return parentScope.isDefined(key);
        }
        return false;
    }
}
