package com.telrofen.welcome_sdk.commons.operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayDeque;

/**
 * The operator behind {@link ObservableTransformers#pausable}: relays the upstream's items while the valve is open
 * and keeps them, in order, while it is closed; {@code other} opens (true) and closes (false) it. An error of either
 * side ends the output; the upstream's completion ends it once the kept items are out.
 */
final class ObservableValve<T> extends Observable<T> implements ObservableTransformer<T, T> {

    private final ObservableSource<? extends T> source;
    private final ObservableSource<Boolean> other;
    private final boolean defaultOpen;
    private final int bufferSize;

    ObservableValve(ObservableSource<? extends T> source, ObservableSource<Boolean> other, boolean defaultOpen, int bufferSize) {
        this.source = source;
        this.other = other;
        this.defaultOpen = defaultOpen;
        this.bufferSize = bufferSize;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return new ObservableValve<>(upstream, other, defaultOpen, bufferSize);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        ValveObserver<T> parent = new ValveObserver<>(observer, defaultOpen, bufferSize);
        observer.onSubscribe(parent);
        other.subscribe(parent.otherObserver);
        source.subscribe(parent);
    }

    static final class ValveObserver<T> implements Observer<T>, Disposable {
        private final Observer<? super T> downstream;
        private final ArrayDeque<T> queue;
        private boolean open;
        private boolean done;
        private boolean draining;
        private volatile boolean disposed;
        private Throwable error;
        private Disposable upstream;
        private Disposable otherUpstream;

        final Observer<Boolean> otherObserver = new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                synchronized (ValveObserver.this) {
                    otherUpstream = d;
                }
                if (disposed) d.dispose();
            }

            @Override
            public void onNext(Boolean isOpen) {
                synchronized (ValveObserver.this) {
                    open = isOpen;
                }
                drain();
            }

            @Override
            public void onError(Throwable e) {
                ValveObserver.this.onError(e);
            }

            @Override
            public void onComplete() {
                // The valve keeps the state it was last set to.
            }
        };

        ValveObserver(Observer<? super T> downstream, boolean open, int bufferSize) {
            this.downstream = downstream;
            this.open = open;
            this.queue = new ArrayDeque<>(bufferSize);
        }

        @Override
        public void onSubscribe(Disposable d) {
            synchronized (this) {
                upstream = d;
            }
            if (disposed) d.dispose();
        }

        @Override
        public void onNext(T t) {
            synchronized (this) {
                queue.offer(t);
            }
            drain();
        }

        @Override
        public void onError(Throwable e) {
            synchronized (this) {
                if (error == null) error = e;
            }
            drain();
        }

        @Override
        public void onComplete() {
            synchronized (this) {
                done = true;
            }
            drain();
        }

        // Emits under the lock, one drain at a time; a signal that arrives while draining is picked up by its loop.
        private synchronized void drain() {
            if (draining) return;
            draining = true;
            try {
                while (!disposed) {
                    if (error != null) {
                        dispose();
                        downstream.onError(error);
                    } else if (open && !queue.isEmpty()) {
                        downstream.onNext(queue.poll());
                    } else if (done && queue.isEmpty()) {
                        dispose();
                        downstream.onComplete();
                    } else {
                        break;
                    }
                }
            } finally {
                draining = false;
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            Disposable first;
            Disposable second;
            synchronized (this) {
                first = upstream;
                second = otherUpstream;
                queue.clear();
            }
            if (first != null) first.dispose();
            if (second != null) second.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
